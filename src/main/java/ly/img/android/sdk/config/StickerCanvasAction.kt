package ly.img.android.sdk.config

/** The text tool's quick options on the canvas. */
enum class StickerCanvasAction {
    ADD, DELETE, BRINGTOFRONT, UNDO, REDO
}
