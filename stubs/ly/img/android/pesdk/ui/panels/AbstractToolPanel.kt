package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/** Stand-in for the video editor SDK: a tool's panel, shown in the editor's panel container. */
abstract class AbstractToolPanel(private val stateHandler: StateHandler) {
    private var panelView: View? = null

    abstract fun getHistorySettings(): Array<Class<out Settings<*>>>

    abstract fun getLayoutResource(): Int

    abstract fun feature(): Feature

    open fun onAttached(context: Context, panelView: View) {}

    abstract fun onDetached()

    abstract fun createShowAnimator(panelView: View): Animator

    abstract fun createExitAnimator(panelView: View): Animator

    /** Inflates the panel into [container], registers it for its events and shows it. */
    fun attach(container: ViewGroup) {
        val view = LayoutInflater.from(container.context).inflate(getLayoutResource(), container, false)
        container.addView(view)
        panelView = view
        onAttached(container.context, view)
        stateHandler.registerSettingsEventListener(this)
        createShowAnimator(view).start()
    }

    /** Hides the panel and takes it out of its container. */
    fun detach() {
        panelView?.let { view ->
            createExitAnimator(view).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        (view.parent as ViewGroup?)?.removeView(view)
                    }
                })
            }.start()
        }
        onDetached()
    }
}
