package ly.img.android.pesdk.backend.model.config

/** Stand-in for the video editor SDK: an asset, found by [id] among those of its [configType]. */
abstract class AbstractAsset(val id: String) {
    abstract val configType: Class<out AbstractAsset>
}
