package com.qualefen.wishcloud.events;

import java.util.HashMap;

import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel;

/** The event accessor class of each class that handles the editor's events. */
public final class $EventAccessorMap {
  public static final HashMap<Class<?>, Class<?>> classAccessorsMap = new HashMap<>();

  static {
    classAccessorsMap.put(VideoTrimToolPanel.class, $VideoTrimToolPanel_EventAccessor.class);
  }

  private $EventAccessorMap() {}
}
