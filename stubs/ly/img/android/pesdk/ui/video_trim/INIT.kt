package ly.img.android.pesdk.ui.video_trim

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel

/** Stand-in for the video editor SDK: the trim module's set-up, which registers its tool panel. */
class INIT(settings: SettingsHolderInterface) {
    init {
        settings.toolPanels[VideoTrimToolPanel.TOOL_ID] = VideoTrimToolPanel::class.java
    }
}
