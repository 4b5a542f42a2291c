/*
 * Defines the event-name strings used with the ly.img event dispatcher, and a dispatcher subclass
 * that links objects to their generated event sets. Each event name is "Owner.EVENT", grouped by
 * the state or settings class that raises it; a few constants hold only a bare owner name or an
 * owner prefix ending in a dot. At dispatch time, getEventSetClass looks up an object's class in
 * $EventAccessorMap.classAccessorsMap, falling back through its superclasses. init builds one INIT
 * object for each listed UI package, all with the same settings holder.
 */
package com.qualefen.wishcloud;

import com.qualefen.wishcloud.events.$EventAccessorMap;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.photo_main.INIT;

/**
 * Every value is a compile-time constant String, so Java inlines it into code that uses it.
 * Changing a value changes the name that every listener compares against, and classes compiled
 * earlier keep the old inlined text until they are rebuilt.
 */
public class IMGLYEvents extends ImglyEventDispatcher {
  /** {@link TrimSettings} */
  public static final String TrimSettings = "TrimSettings";
  /**
   * TrimSettings events: each value is the owner name, a dot, and the event, e.g. "TrimSettings" +
   * "." + "START_TIME".
   */
  public static final String TrimSettings_START_TIME = "TrimSettings.START_TIME";
  public static final String TrimSettings_END_TIME = "TrimSettings.END_TIME";
  public static final String TrimSettings_STATE_REVERTED = "TrimSettings.STATE_REVERTED";
  public static final String VideoState = "VideoState";

  /**
   * VideoState seek events, listed before the playback and request groups that follow.
   */
  public static final String VideoState_SEEK_START = "VideoState.SEEK_START";
  public static final String VideoState_SEEK_STOP = "VideoState.SEEK_STOP";
  public static final String VideoState_PRESENTATION_TIME = "VideoState.PRESENTATION_TIME";

  /**
   * Playback start and stop events share the VideoState owner prefix with the seek and request
   * events.
   */
  public static final String VideoState_VIDEO_START = "VideoState.VIDEO_START";
  public static final String VideoState_VIDEO_STOP = "VideoState.VIDEO_STOP";

  /**
   * Request events for seeking and for advancing one frame, both under VideoState.
   */
  public static final String VideoState_REQUEST_SEEK = "VideoState.REQUEST_SEEK";
  public static final String VideoState_REQUEST_NEXT_FRAME = "VideoState.REQUEST_NEXT_FRAME";

  /** {@link ly.img.android.pesdk.backend.model.config.SmartStickerConfig} */
  public static final String SmartStickerConfig = "SmartStickerConfig";

  /**
   * The only event listed under the SmartStickerConfig owner.
   */
  public static final String SmartStickerConfig_WEATHER_PROVIDER_UPDATE =
      "SmartStickerConfig.WEATHER_PROVIDER_UPDATE";
  /** {@link ColorPipetteState} */
  public static final String ColorPipetteState_ = "ColorPipetteState.";

  /**
   * ColorPipetteState_ above is the shared prefix, trailing dot included; each event here is that
   * prefix plus the event name, e.g. "ColorPipetteState." + "COLOR".
   */
  public static final String ColorPipetteState_COLOR = "ColorPipetteState.COLOR";
  public static final String ColorPipetteState_SMOOTH_COLOR = "ColorPipetteState.SMOOTH_COLOR";
  public static final String ColorPipetteState_POSITION = "ColorPipetteState.POSITION";
  public static final String ColorPipetteState_STATE_REVERTED =
      "ColorPipetteState.STATE_REVERTED";
  /**
   * Unlike the dotted names around it, this value and the aspect one below use an underscore form.
   * A listener must therefore match the exact text "UiConfigTrim_CONFIG_DIRTY".
   */
  public static final String UiConfigTrim_CONFIG_DIRTY = "UiConfigTrim_CONFIG_DIRTY";

  public static final String UiConfigAspect_CONFIG_DIRTY = "UiConfigAspect_CONFIG_DIRTY";
  /** {@link LayerListSettings} */
  public static final String LayerListSettings_ = "LayerListSettings.";

  /**
   * LayerListSettings events; each value equals the LayerListSettings_ prefix plus the event name.
   */
  public static final String LayerListSettings_SELECTED_LAYER =
      "LayerListSettings.SELECTED_LAYER";
  public static final String LayerListSettings_RESELECTED_LAYER =
      "LayerListSettings.RESELECTED_LAYER";
  public static final String LayerListSettings_ACTIVE_LAYER =
      "LayerListSettings.ACTIVE_LAYER";
  public static final String LayerListSettings_BACKGROUND_COLOR =
      "LayerListSettings.BACKGROUND_COLOR";

  /**
   * Layer list changes (add, remove, reorder, whole list, preview, revert) share the same owner
   * prefix as the selection events above.
   */
  public static final String LayerListSettings_ADD_LAYER = "LayerListSettings.ADD_LAYER";
  public static final String LayerListSettings_REMOVE_LAYER =
      "LayerListSettings.REMOVE_LAYER";
  public static final String LayerListSettings_BRING_TO_FRONT =
      "LayerListSettings.BRING_TO_FRONT";
  public static final String LayerListSettings_LAYER_LIST =
      "LayerListSettings.LAYER_LIST";
  public static final String LayerListSettings_PREVIEW_DIRTY =
      "LayerListSettings.PREVIEW_DIRTY";
  public static final String LayerListSettings_STATE_REVERTED =
      "LayerListSettings.STATE_REVERTED";
  /** {@link ly.img.android.pesdk.backend.model.state.EditorShowState} */
  public static final String EditorShowState = "EditorShowState";

  /**
   * EditorShowState events, all built on the bare EditorShowState owner name plus a dot.
   */
  public static final String EditorShowState_TRANSFORMATION = "EditorShowState.TRANSFORMATION";
  public static final String EditorShowState_LAYER_TOUCH_START =
      "EditorShowState.LAYER_TOUCH_START";
  public static final String EditorShowState_LAYER_TOUCH_END =
      "EditorShowState.LAYER_TOUCH_END";
  public static final String EditorShowState_CANCELED_LAYER_EVENT =
      "EditorShowState.CANCELED_LAYER_EVENT";
  public static final String EditorShowState_EDIT_MODE =
      "EditorShowState.EDIT_MODE";

  public static final String EditorShowState_LAYER_DOUBLE_TAPPED =
      "EditorShowState.LAYER_DOUBLE_TAPPED";
  /**
   * Lifecycle-style events for the EditorShowState owner; they follow the same "Owner.EVENT"
   * pattern as its touch and mode events.
   */
  public static final String EditorShowState_IS_READY = "EditorShowState.IS_READY";
  public static final String EditorShowState_RESUME = "EditorShowState.RESUME";
  public static final String EditorShowState_PAUSE = "EditorShowState.PAUSE";
  public static final String EditorShowState_IMAGE_RECT =
      "EditorShowState.IMAGE_RECT";
  public static final String EditorShowState_CANVAS_MODE =
      "EditorShowState.CANVAS_MODE";
  public static final String EditorShowState_CHANGE_SIZE =
      "EditorShowState.CHANGE_SIZE";
  public static final String EditorShowState_STAGE_OVERLAP =
      "EditorShowState.STAGE_OVERLAP";
  public static final String EditorShowState_PREVIEW_RENDERED =
      "EditorShowState.PREVIEW_RENDERED";
  public static final String EditorShowState_UI_OVERLAY_INVALID =
      "EditorShowState.UI_OVERLAY_INVALID";
  public static final String EditorShowState_PREVIEW_DIRTY =
      "EditorShowState.PREVIEW_DIRTY";
  public static final String EditorShowState_SHUTDOWN =
      "EditorShowState.SHUTDOWN";
  /** {@link EditorSaveState} **/
  public static final String EditorSaveState = "EditorSaveState";

  /**
   * EditorSaveState export events, including a separate name for an export started in the
   * background.
   */
  public static final String EditorSaveState_EXPORT_START_IN_BACKGROUND =
      "EditorSaveState.EXPORT_START_IN_BACKGROUND";
  public static final String EditorSaveState_EXPORT_START =
      "EditorSaveState.EXPORT_START";
  public static final String EditorSaveState_EXPORT_DONE =
      "EditorSaveState.EXPORT_DONE";

  public static final String LoadState = "LoadState";

  /**
   * LoadState and LoadSettings are separate owners, so "LoadState.IS_READY" and
   * "LoadSettings.SOURCE" never collide.
   */
  public static final String LoadState_SOURCE_IS_UNSUPPORTED =
      "LoadState.SOURCE_IS_UNSUPPORTED";
  public static final String LoadState_SOURCE_IS_BROKEN =
      "LoadState.SOURCE_IS_BROKEN";
  public static final String LoadState_IS_READY = "LoadState.IS_READY";
  public static final String LoadState_SOURCE_INFO = "LoadState.SOURCE_INFO";
  public static final String LoadSettings = "LoadSettings";
  public static final String LoadSettings_SOURCE = "LoadSettings.SOURCE";
  public static final String LoadSettings_STATE_REVERTED = "LoadSettings.STATE_REVERTED";
  /**
   * {@link TransformSettings}
   */
  public static final String TransformSettings = "TransformSettings";
  /**
   * TransformSettings events covering crop, aspect, rotation, orientation, flip and revert.
   */
  public static final String TransformSettings_CROP_RECT =
      "TransformSettings.CROP_RECT";
  public static final String TransformSettings_CROP_RECT_TRANSLATE =
      "TransformSettings.CROP_RECT_TRANSLATE";
  public static final String TransformSettings_ASPECT =
      "TransformSettings.ASPECT";
  public static final String TransformSettings_TRANSFORMATION =
      "TransformSettings.TRANSFORMATION";
  public static final String TransformSettings_ROTATION =
      "TransformSettings.ROTATION";
  public static final String TransformSettings_ORIENTATION =
      "TransformSettings.ORIENTATION";
  public static final String TransformSettings_ORIENTATION_OFFSET =
      "TransformSettings.ORIENTATION_OFFSET";
  public static final String TransformSettings_HORIZONTAL_FLIP =
      "TransformSettings.HORIZONTAL_FLIP";
  public static final String TransformSettings_STATE_REVERTED =
      "TransformSettings.STATE_REVERTED";
  /** {@link HistoryState} */
  public static final String HistoryState_ = "HistoryState.";
  /**
   * HistoryState events; each value equals the HistoryState_ prefix plus the event name.
   */
  public static final String HistoryState_HISTORY_CREATED =
      "HistoryState.HISTORY_CREATED";
  public static final String HistoryState_HISTORY_LEVEL_LIST_CREATED =
      "HistoryState.HISTORY_LEVEL_LIST_CREATED";
  public static final String HistoryState_UNDO = "HistoryState.UNDO";
  public static final String HistoryState_REDO = "HistoryState.REDO";
  public static final String HistoryState_CURRENT_STATE_UPDATED =
      "HistoryState.CURRENT_STATE_UPDATED";
  /** {@link ly.img.android.pesdk.backend.model.state.UiStateMenu} */
  public static final String UiState = "UiState";
  /**
   * UiState and UiStateMenu are distinct owner names, so "UiState.TOOL_MODE" is not one of the
   * UiStateMenu events below.
   */
  public static final String UiState_TOOL_MODE = "UiState.TOOL_MODE";
  public static final String UiStateMenu = "UiStateMenu";
  public static final String UiStateMenu_ENTER_TOOL = "UiStateMenu.ENTER_TOOL";
  public static final String UiStateMenu_LEAVE_TOOL = "UiStateMenu.LEAVE_TOOL";
  public static final String UiStateMenu_LEAVE_AND_REVERT_TOOL =
      "UiStateMenu.LEAVE_AND_REVERT_TOOL";
  public static final String UiStateMenu_ENTER_GROUND =
      "UiStateMenu.ENTER_GROUND";
  public static final String UiStateMenu_ACCEPT_AND_LEAVE =
      "UiStateMenu.ACCEPT_AND_LEAVE";
  public static final String UiStateMenu_CANCEL_AND_LEAVE =
      "UiStateMenu.CANCEL_AND_LEAVE";
  public static final String UiStateMenu_TOOL_STACK_CHANGED =
      "UiStateMenu.TOOL_STACK_CHANGED";
  public static final String UiStateMenu_REFRESH_PANEL =
      "UiStateMenu.REFRESH_PANEL";
  public static final String UiStateMenu_SAVE_CLICKED =
      "UiStateMenu.SAVE_CLICKED";
  public static final String UiStateMenu_CLOSE_CLICKED =
      "UiStateMenu.CLOSE_CLICKED";
  public static final String UiStateMenu_CANCEL_CLICKED =
      "UiStateMenu.CANCEL_CLICKED";
  public static final String UiStateMenu_ACCEPT_CLICKED =
      "UiStateMenu.ACCEPT_CLICKED";
  /** {@link ProgressState} */
  public static final String ProgressState_ = "ProgressState.";
  /**
   * ProgressState events; each value equals the ProgressState_ prefix plus the event name.
   */
  public static final String ProgressState_PREVIEW_BUSY =
      "ProgressState.PREVIEW_BUSY";
  public static final String ProgressState_PREVIEW_IDLE =
      "ProgressState.PREVIEW_IDLE";
  public static final String ProgressState_EXPORT_START =
      "ProgressState.EXPORT_START";
  public static final String ProgressState_EXPORT_FINISH =
      "ProgressState.EXPORT_FINISH";
  public static final String ProgressState_EXPORT_PROGRESS =
      "ProgressState.EXPORT_PROGRESS";
  public static final String AbstractSaveSettings = "AbstractSaveSettings";
  /**
   * Save-settings events for JPEG quality and output URI, prefixed with the bare
   * AbstractSaveSettings owner name.
   */
  public static final String AbstractSaveSettings_JPEG_QUALITY =  "AbstractSaveSettings.JPEG_QUALITY";
  public static final String AbstractSaveSettings_OUTPUT_URI =  "AbstractSaveSettings.OUTPUT_URI";
  /**
   * These three are aliases. Their values are identical to LoadSettings_SOURCE,
   * LoadState_SOURCE_INFO and LoadState_SOURCE_IS_BROKEN, so listeners bound under either name
   * receive the same event. Editing one value without its twin would split them apart.
   */
  public static final String EditorLoadSettings_SOURCE_IMAGE =  "LoadSettings.SOURCE";
  public static final String EditorLoadSettings_SOURCE_IMAGE_INFO =  "LoadState.SOURCE_INFO";
  public static final String EditorLoadSettings_IMAGE_IS_BROKEN =  "LoadState.SOURCE_IS_BROKEN";

  /**
   * Adds no state of its own; all dispatching uses the handler passed up to ImglyEventDispatcher.
   */
  public IMGLYEvents(StateHandler stateHandler) {
    super(stateHandler);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected Class<?> getEventSetClass(Object object) {
    // The search starts at the runtime class, so a subclass with its own accessor entry takes
    // priority over any ancestor's entry.
    Class<?> objectClass = object.getClass();
    Class<?> eventSetClass = $EventAccessorMap.classAccessorsMap.get(objectClass);
    // Walk up the class hierarchy until an accessor is registered
    while (eventSetClass == null) {
      // Each step looks up the next superclass. Example: for C extends B extends A with only A
      // registered, C and B miss and A's event set is returned. Object itself is also looked up,
      // because the break check runs after the lookup.
      objectClass = objectClass.getSuperclass();
      eventSetClass = $EventAccessorMap.classAccessorsMap.get(objectClass);
      // Stops climbing once the chain runs out or Object has been checked, so the loop cannot go
      // past the top of the hierarchy.
      if (objectClass == null || objectClass == Object.class) {
        break;
      }
    }
    // Null when neither the class nor any ancestor has a registered event set.
    return eventSetClass;
  }

  @Override
  public void init(SettingsHolderInterface settings) {
    // The instances are not kept, so any effect comes from their constructors, which run in this
    // order with the same settings holder.
    new INIT(settings);
    new ly.img.android.pesdk.ui.video_trim.INIT(settings);
    new ly.img.android.pesdk.ui.INIT(settings);
    new ly.img.android.pesdk.ui.all.INIT(settings);
    new ly.img.android.pesdk.ui.transform.INIT(settings);
    new ly.img.android.pesdk.ui.video_main.INIT(settings);
  }
}
