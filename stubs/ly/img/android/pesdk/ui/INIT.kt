package ly.img.android.pesdk.ui

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface

/** Stand-in for the video editor SDK: this module's set-up; it has nothing to set up here. */
@Suppress("UNUSED_PARAMETER")
class INIT(settings: SettingsHolderInterface)
