package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/** Stand-in for the video editor SDK: the trim range; an end of -1 means no end trim. */
class TrimSettings : ImglySettings() {
    var startTimeInNanoseconds = 0L
        set(value) {
            field = value
            dispatchEvent("TrimSettings.START_TIME")
        }

    var endTimeInNanoseconds = -1L
        set(value) {
            field = value
            dispatchEvent("TrimSettings.END_TIME")
        }
}
