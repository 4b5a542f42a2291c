package ly.img.android.pesdk.kotlin_extension

/** Stand-in for the video editor SDK: this value, but at least [minimum]. */
infix fun Long.butMin(minimum: Long) = if (this < minimum) minimum else this
