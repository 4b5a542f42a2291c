package ly.img.android.pesdk.backend.model.config

/** Stand-in for the video editor SDK: an ARGB colour. */
data class ColorAsset(val value: Int)
