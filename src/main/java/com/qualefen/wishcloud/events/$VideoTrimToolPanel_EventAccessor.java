/*
 * Routes the editor's events to a trim tool panel: adding a panel refreshes its play state and
 * time views at once, and later events refresh only the view that event changes.
 */
package com.qualefen.wishcloud.events;

import com.qualefen.wishcloud.IMGLYEvents;

import ly.img.android.pesdk.backend.model.state.manager.EventAccessorInterface;
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel;

/** Keeps a {@link VideoTrimToolPanel}'s play state and times current. */
public class $VideoTrimToolPanel_EventAccessor implements EventAccessorInterface {

  @Override
  public void add(Object listener) {
    // The listener must be a VideoTrimToolPanel or a subclass of it; any other object fails this
    // cast.
    VideoTrimToolPanel panel = (VideoTrimToolPanel) listener;
    panel.updatePlayState();
    panel.updateTimeViews();
  }

  @Override
  public void onEvent(Object listener, String event) {
    VideoTrimToolPanel panel = (VideoTrimToolPanel) listener;
    switch (event) {
      case IMGLYEvents.VideoState_VIDEO_START:
      case IMGLYEvents.VideoState_VIDEO_STOP:
        panel.updatePlayState();
        break;
      case IMGLYEvents.VideoState_PRESENTATION_TIME:
      case IMGLYEvents.TrimSettings_START_TIME:
      case IMGLYEvents.TrimSettings_END_TIME:
        panel.updateTimeViews();
        break;
      // Events this panel does not display are ignored.
      default:
        break;
    }
  }
}
