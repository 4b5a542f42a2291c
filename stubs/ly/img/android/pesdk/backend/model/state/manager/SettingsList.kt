package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

/** Stand-in for the video editor SDK: the editor's settings, one model per class. */
class SettingsList : SettingsHolderInterface {
    private val models = HashMap<Class<*>, Settings<*>>()

    override val toolPanels = HashMap<String, Class<out AbstractToolPanel>>()

    val config: AssetConfig
        get() = getSettingsModel(AssetConfig::class.java)

    fun <T : Settings<*>> getSettingsModel(type: Class<T>): T =
            type.cast(models.getOrPut(type) { type.getDeclaredConstructor().newInstance() })
}
