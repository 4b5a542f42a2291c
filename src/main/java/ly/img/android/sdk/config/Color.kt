package ly.img.android.sdk.config

/** A configured colour, as an ARGB int. */
class Color(var value: Int)
