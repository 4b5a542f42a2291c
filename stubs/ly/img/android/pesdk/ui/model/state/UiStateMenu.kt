package ly.img.android.pesdk.ui.model.state

import android.util.Log
import android.view.ViewGroup
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

/**
 * Stand-in for the video editor SDK: the panel that the editor shows in [panelContainer], starting
 * on the main menu, and its accept and save actions. No export runs here.
 */
class UiStateMenu : Settings<String>() {
    class PanelData(val id: String)

    var currentPanelData = PanelData(MAIN_TOOL_ID)
        private set

    lateinit var panelContainer: ViewGroup
    private var currentTool: AbstractToolPanel? = null

    /** Opens the tool that a module registered under [id]. */
    fun openTool(id: String) {
        val handler = stateHandler!!
        val panelClass = handler.settingsList.toolPanels.getValue(id)
        currentTool = panelClass.getConstructor(StateHandler::class.java).newInstance(handler)
        currentTool!!.attach(panelContainer)
        currentPanelData = PanelData(id)
    }

    /** Accepts the open tool and goes back to the main menu. */
    fun notifyAcceptClicked() {
        dispatchEvent("UiStateMenu.ACCEPT_CLICKED")
        currentTool?.detach()
        currentTool = null
        currentPanelData = PanelData(MAIN_TOOL_ID)
    }

    fun notifySaveClicked() {
        dispatchEvent("UiStateMenu.SAVE_CLICKED")
        Log.i("Editor", "export requested")
    }

    companion object {
        const val MAIN_TOOL_ID = "imgly_tool_mainmenu"
    }
}
