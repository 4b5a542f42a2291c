package ly.img.android.sdk.config

/** A font of the text tool's configuration: a pack font by [identifier], or one loaded from [fontURI]. */
class FontElement(var identifier: String?, var name: String?, var fontURI: FileURI?)
