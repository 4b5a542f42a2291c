package ly.img.android.sdk.config

import android.net.Uri

/** Where a configured file is loaded from. */
class FileURI(var uri: Uri?)
