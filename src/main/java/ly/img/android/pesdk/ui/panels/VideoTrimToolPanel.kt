/*
 * Runs a video trim panel that links a play/pause toggle to the video state and shows the playback
 * position and trimmed length as minutes and seconds. onAttached finds the views, and the nullable
 * view fields stay null if the layout lacks an id, so updates skip those views. updatePlayState
 * and updateTimeViews read videoState and trimSettings again on each call.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import kotlin.math.floor
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.ui.video_trim.R
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews

open class VideoTrimToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    companion object {

        const val TOOL_ID = "imgly_tool_trim"

        private val LAYOUT = R.layout.imgly_panel_tool_video_trim
    }

    override fun getHistorySettings(): Array<Class<out Settings<*>>> {
        return arrayOf(TrimSettings::class.java)
    }

    override fun getLayoutResource(): Int {
        return LAYOUT
    }

    private val trimSettings = stateHandler.getSettingsModel(TrimSettings::class.java)
    private val videoState = stateHandler.getStateModel(VideoState::class.java)

    final override fun feature() = Feature.TRIM

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)

        durationTextView = panelView.findViewById(R.id.duration)
        currentTimeTextView = panelView.findViewById(R.id.currentTime)

        // A click decides from videoState.isPlaying, not from the toggle's checked state, so the
        // toggle cannot fall out of step with real playback.
        playPauseToggle = panelView.findViewById<ToggleButton?>(R.id.playPauseToggle)?.also {
            it.setOnClickListener {
                if (videoState.isPlaying) videoState.stopVideo()
                else videoState.startVideo()
            }
        }
    }

    override fun onDetached() {}

    private var playPauseToggle: ToggleButton? = null
    private var currentTimeTextView: TextView? = null
    private var durationTextView: TextView? = null

    open fun updatePlayState() {
        // Checked means paused, so the toggle is checked whenever the video is not playing.
        playPauseToggle?.isChecked = videoState.isPlaying.not()
    }

    open fun updateTimeViews() {
        // The position is measured from the trim start, with butMin 0 applied to the difference.
        val videoTime = videoState.presentationTimeInNanoseconds.minus(trimSettings.startTimeInNanoseconds) butMin 0
        // A negative end time means no end trim, so the full duration is used, turned from
        // microseconds into nanoseconds. Example: a duration of 90_000_000 µs with a start of
        // 10_000_000_000 ns gives 80_000_000_000 ns.
        val videoTrim =
            (if (trimSettings.endTimeInNanoseconds < 0) videoState.durationInMicroseconds.times(1000)
            else trimSettings.endTimeInNanoseconds) - trimSettings.startTimeInNanoseconds butMin 0

        // Integer division cuts nanoseconds down to whole seconds. The minutes are floor(seconds /
        // 60) and the rest is the seconds, so 125_500_000_000 ns gives 125 s, shown as 2 and 5.
        currentTimeTextView?.text = currentTimeTextView?.resources?.getString(
                R.string.vesdk_trim_current_time,
                (videoTime / 1_000_000_000).toFloat().let { time ->
                    floor(time / 60f).toLong()
                },
                (videoTime / 1_000_000_000).toFloat().let {
                    val minute = floor(it / 60f)
                    val second = it - 60f * minute
                    second.toLong()
                }
        )

        durationTextView?.text = durationTextView?.resources?.getString(
                R.string.vesdk_trim_duration,
                (videoTrim / 1_000_000_000).toFloat().let { time ->
                    floor(time / 60f).toLong()
                },
                (videoTrim / 1_000_000_000).toFloat().let {
                    val minute = floor(it / 60f)
                    val second = it - 60f * minute
                    second.toLong()
                }
        )
    }

    /**
     * panelView.height is read when the animator is built, so a panel that is not yet laid out
     * slides by 0 and only fades in.
     */
    override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().also {
            it.playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
            )

            it.addListener(SetHardwareAnimatedViews(panelView))
            it.duration = 300
        }
    }

    /**
     * This mirrors the show animation, fading out while sliding down by the panel height over the
     * same 300 ms.
     */
    override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().also {
            it.playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
            )

            it.addListener(SetHardwareAnimatedViews(panelView))
            it.duration = 300
        }
    }
}
