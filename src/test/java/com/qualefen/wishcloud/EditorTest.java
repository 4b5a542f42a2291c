/*
 * Checks the accept button and the trim panel on an editor that each test opens afresh on a plain
 * activity with a 60 s video. Accept checks set trim times, tap accept on the main menu and judge
 * the result by the Editor log and the latest toast; panel checks move video and trim state and
 * expect the panel's views to follow through its event accessor.
 */
package com.qualefen.wishcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.qualefen.wishcloud.events.$VideoTrimToolPanel_EventAccessor;

import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel;
import ly.img.android.pesdk.ui.video_trim.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J5, J6, J9: the accept button, the trim tool panel and the event routing in the editor. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
  /**
   * Trim and presentation setters take nanoseconds.
   */
  private static final long SECOND = 1_000_000_000L;

  private Activity activity;
  private CustomAcceptButton accept;
  private StateHandler stateHandler;
  private VideoState video;
  private TrimSettings trim;
  private UiStateMenu menu;

  @Before
  public void openEditor() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    accept = EditorStart.open(activity, new SettingsList());
    stateHandler = accept.getStateHandler();
    video = stateHandler.getStateModel(VideoState.class);
    trim = stateHandler.getSettingsModel(TrimSettings.class);
    menu = stateHandler.getStateModel(UiStateMenu.class);
    video.setDurationInMicroseconds(60 * SECOND / 1000);
  }

  /** Taps accept on the main menu: true when saved, false when the too-long toast showed. */
  private boolean saves(long trimStart, long trimEnd) {
    // Clears earlier toasts and logs so a previous tap in the same test cannot decide this one.
    ShadowToast.reset();
    ShadowLog.clear();
    trim.setStartTimeInNanoseconds(trimStart);
    trim.setEndTimeInNanoseconds(trimEnd);
    accept.performClick();
    boolean exported = !ShadowLog.getLogsForTag("Editor").isEmpty();
    // The toast must show exactly when nothing was exported.
    assertEquals(!exported, "Too long, 15sec max".equals(ShadowToast.getTextOfLatestToast()));
    return exported;
  }

  @Test
  public void acceptOnMainMenuSavesClipsOfAtMost15_1Seconds() {
    // 17.1 s minus 2 s is 15.1 s and saves; 15.2 s is refused.
    assertTrue(saves(2 * SECOND, 17_100_000_000L));
    assertFalse(saves(2 * SECOND, 17_200_000_000L));
  }

  @Test
  public void withoutEndTrimTheWholeVideoCounts() {
    // Without an end trim the start is ignored: all 60 s count although only 10 s follow the 50 s
    // start; a 15 s video then saves.
    assertFalse(saves(50 * SECOND, -1));
    video.setDurationInMicroseconds(15_000_000L);
    assertTrue(saves(0, -1));
  }

  @Test
  public void acceptInsideToolAcceptsThatTool() {
    menu.openTool(VideoTrimToolPanel.TOOL_ID);
    accept.performClick();
    assertNull(ShadowToast.getTextOfLatestToast());
    assertTrue(ShadowLog.getLogsForTag("Editor").isEmpty());
    assertEquals("imgly_tool_mainmenu", menu.getCurrentPanelData().getId());
  }

  @Test
  public void trimPanelFollowsVideoAndTrimEvents() {
    // Set before the tool opens: the 2 s position lies before the 5 s start and shows 0:00, and 60
    // minus 5 gives 0:55.
    trim.setStartTimeInNanoseconds(5 * SECOND);
    video.setPresentationTimeInNanoseconds(2 * SECOND);
    menu.openTool(VideoTrimToolPanel.TOOL_ID);
    TextView currentTime = activity.findViewById(R.id.currentTime);
    TextView duration = activity.findViewById(R.id.duration);
    ToggleButton playPause = activity.findViewById(R.id.playPauseToggle);
    assertEquals("0:00", currentTime.getText().toString());
    assertEquals("0:55", duration.getText().toString());
    assertTrue(playPause.isChecked());

    // 70 s minus the 5 s start shows 1:05; an end trim at 50 s then shortens the span to 45 s.
    video.setPresentationTimeInNanoseconds(70 * SECOND);
    assertEquals("1:05", currentTime.getText().toString());
    trim.setEndTimeInNanoseconds(50 * SECOND);
    assertEquals("0:45", duration.getText().toString());

    // Checked means paused; each tap flips both toggle and playback.
    playPause.performClick();
    assertTrue(video.isPlaying());
    assertFalse(playPause.isChecked());
    playPause.performClick();
    assertFalse(video.isPlaying());
    assertTrue(playPause.isChecked());
  }

  @Test
  public void eventsReachTheClosestRegisteredAncestorsAccessor() {
    int[] updates = new int[1];
    // The override counts play-state updates in place of the real ones.
    VideoTrimToolPanel subclassPanel = new VideoTrimToolPanel(stateHandler) {
      @Override
      public void updatePlayState() {
        updates[0]++;
      }
    };
    IMGLYEvents events = new IMGLYEvents(stateHandler);
    // The anonymous subclass has no accessor of its own and gets its closest registered
    // ancestor's; the accept button has none.
    assertEquals($VideoTrimToolPanel_EventAccessor.class, events.getEventSetClass(subclassPanel));
    assertNull(events.getEventSetClass(accept));

    stateHandler.registerSettingsEventListener(subclassPanel);
    // Registering calls the accessor's add, one update; startVideo's start event makes two.
    assertEquals(1, updates[0]);
    video.startVideo();
    assertEquals(2, updates[0]);
  }

  @Test
  public void buttonOutsideTheEditorDoesNothing() {
    // Built on the plain activity, not the state handler, so it has no editor to act on.
    CustomAcceptButton outside = new CustomAcceptButton(activity);
    activity.setContentView(outside);
    outside.performClick();
    assertNull(ShadowToast.getTextOfLatestToast());
    assertTrue(ShadowLog.getLogsForTag("Editor").isEmpty());
  }
}
