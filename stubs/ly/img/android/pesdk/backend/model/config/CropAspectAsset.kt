package ly.img.android.pesdk.backend.model.config

/** Stand-in for the video editor SDK: a crop aspect of [width]:[height], or the free crop. */
class CropAspectAsset(id: String, val width: Int, val height: Int, val isFreeCrop: Boolean) : AbstractAsset(id) {
    override val configType get() = CropAspectAsset::class.java

    companion object {
        @JvmField
        val FREE_CROP = CropAspectAsset("imgly_crop_free", 0, 0, true)
    }
}
