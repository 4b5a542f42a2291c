package ly.img.android.sdk.config

/** A named colour of a configured colour list. */
class ColorPalette(var name: String?, var color: Color?)
