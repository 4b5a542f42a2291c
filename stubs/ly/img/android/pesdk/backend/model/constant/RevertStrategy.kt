package ly.img.android.pesdk.backend.model.constant

/** Stand-in for the video editor SDK: how a setting is reverted by undo; no history is kept here. */
enum class RevertStrategy {
    NONE
}
