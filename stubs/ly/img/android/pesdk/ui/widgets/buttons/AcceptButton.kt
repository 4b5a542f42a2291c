package ly.img.android.pesdk.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/** Stand-in for the video editor SDK: the editor's accept button, its own click listener. */
abstract class AcceptButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        text = "Accept"
    }

    val stateHandler: StateHandler
        get() = StateHandler.findInViewContext(context)
}
