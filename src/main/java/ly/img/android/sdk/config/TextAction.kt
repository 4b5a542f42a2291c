package ly.img.android.sdk.config

/** The text tool's options. */
enum class TextAction {
    FONT, COLOR, BACKGROUNDCOLOR, ALIGNMENT
}
