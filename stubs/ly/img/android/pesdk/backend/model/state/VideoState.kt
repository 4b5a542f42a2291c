package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings

/**
 * Stand-in for the video editor SDK: the playing state of the loaded video. Nothing is decoded;
 * [durationInMicroseconds] is set when a video is loaded.
 */
class VideoState : Settings<String>() {
    var durationInMicroseconds = 0L

    var presentationTimeInNanoseconds = 0L
        set(value) {
            field = value
            dispatchEvent("VideoState.PRESENTATION_TIME")
        }

    var isPlaying = false
        private set

    fun startVideo() {
        isPlaying = true
        dispatchEvent("VideoState.VIDEO_START")
    }

    fun stopVideo() {
        isPlaying = false
        dispatchEvent("VideoState.VIDEO_STOP")
    }
}
