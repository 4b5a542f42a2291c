package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.pesdk.ui.panels.AbstractToolPanel

/** Stand-in for the video editor SDK: what the editor's modules set up when they start. */
interface SettingsHolderInterface {
    /** Tool panel classes by tool id. */
    val toolPanels: MutableMap<String, Class<out AbstractToolPanel>>
}
