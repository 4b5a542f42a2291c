package ly.img.android.pesdk.backend.model.config

import android.net.Uri

/** Stand-in for the video editor SDK: a font loaded from [uri]. */
class FontAsset(id: String, val uri: Uri?) : AbstractAsset(id) {
    override val configType get() = FontAsset::class.java
}
