/*
 * Applies a text tool configuration to a SettingsList, opens an editor on a plain activity and
 * prints what each step produced, for reading by hand. open builds a state handler on that list,
 * and the views made with it reach the editor's state through it. Video length and trim times are
 * set before accept is tapped on the main menu; then the trim tool is opened, the position moved,
 * play toggled and accept tapped inside the tool.
 */
package com.qualefen.wishcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.video_trim.R;
import ly.img.android.sdk.config.Color;
import ly.img.android.sdk.config.ColorPalette;
import ly.img.android.sdk.config.FileURI;
import ly.img.android.sdk.config.FontElement;
import ly.img.android.sdk.config.StickerCanvasAction;
import ly.img.android.sdk.config.Text;
import ly.img.android.sdk.config.TextAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The video editor's start: applies a text tool configuration, opens the editor on an activity and
 * plays a user's taps. Inputs, in seconds: -Dduration, -DtrimStart, -DtrimEnd (none: no end trim),
 * -Dposition.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStart {

  /** Opens the editor for {@code settingsList}: the accept button and the tool panel container. */
  static CustomAcceptButton open(Activity activity, SettingsList settingsList) {
    // The views below take the state handler as their context; EditorTest shows that an accept
    // button built on a plain activity does nothing.
    StateHandler stateHandler = new StateHandler(activity, settingsList);
    LinearLayout root = new LinearLayout(stateHandler);
    FrameLayout panelContainer = new FrameLayout(stateHandler);
    CustomAcceptButton accept = new CustomAcceptButton(stateHandler);
    root.addView(accept);
    root.addView(panelContainer);
    // openTool places tool panels in this container, so the trim panel's views can later be found
    // from the activity.
    stateHandler.getStateModel(UiStateMenu.class).setPanelContainer(panelContainer);
    activity.setContentView(root);
    return accept;
  }

  static long nanoseconds(String property, String seconds) {
    // Reads seconds as a double and truncates the nanosecond product: "2" gives 2_000_000_000. A
    // missing property with a null default makes parseDouble throw, so the end trim is checked for
    // null first.
    return (long) (Double.parseDouble(System.getProperty(property, seconds)) * 1e9);
  }

  @Test
  public void run() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SettingsList settingsList = new SettingsList();

    Text text = new Text();
    text.setFonts(new FontElement[] {
        new FontElement("custom_font", "Custom", new FileURI(Uri.parse("file:///fonts/custom.ttf"))),
        new FontElement("imgly_font_serif", "Serif", null),
        new FontElement("unknown_font", "Unknown", null)});
    text.setActions(new TextAction[] {TextAction.FONT, TextAction.COLOR, TextAction.ALIGNMENT});
    text.setCanvasActions(new StickerCanvasAction[] {StickerCanvasAction.DELETE, StickerCanvasAction.UNDO});
    text.setTextColors(new ColorPalette[] {new ColorPalette("Red", new Color(0xFFFF0000))});
    text.setBackgroundColors(new ColorPalette[] {new ColorPalette("Black", new Color(0xFF000000))});
    text.setDefaultTextColor(new Color(0xFF00FF00));
    text.applyOn(settingsList);

    UiConfigText textTool = settingsList.getSettingsModel(UiConfigText.class);
    System.out.println("text options: " + textTool.getOptionList());
    System.out.println("text quick options: " + textTool.getQuickOptionsList());
    System.out.println("fonts: " + textTool.getFontList());
    System.out.println("text colours: " + textTool.getTextColorList());
    System.out.println("background colours: " + textTool.getTextBackgroundColorList());
    System.out.println("default text colour: #" + Integer.toHexString(textTool.getDefaultTextColor()));
    // The registry already holds the default crop aspects, printed in registration order.
    AssetConfig assets = settingsList.getConfig();
    System.out.print("crop aspects:");
    assets.getAssetMap(CropAspectAsset.class).forEach(aspect -> System.out.print(" " + aspect.getId()));
    System.out.println();
    // requireAssetById throws for an unregistered id, so this relies on custom_font having a file
    // uri.
    FontAsset font = assets.requireAssetById(FontAsset.class, "custom_font");
    System.out.println("font asset: " + font.getId() + " " + font.getUri());
    ShadowLog.getLogsForTag("ConfigLoader").forEach(log -> System.out.println("log: " + log.msg));

    CustomAcceptButton accept = open(activity, settingsList);
    StateHandler stateHandler = accept.getStateHandler();
    VideoState video = stateHandler.getStateModel(VideoState.class);
    TrimSettings trim = stateHandler.getSettingsModel(TrimSettings.class);
    // Duration is set in microseconds: 20 s becomes 20_000_000.
    video.setDurationInMicroseconds(nanoseconds("duration", "20") / 1000);
    trim.setStartTimeInNanoseconds(nanoseconds("trimStart", "2"));
    // -1 means no end trim, and then the whole video length is what accept checks.
    trim.setEndTimeInNanoseconds(System.getProperty("trimEnd") == null ? -1 : nanoseconds("trimEnd", null));

    // On the main menu accept either exports, logging under the Editor tag, or shows the too-long
    // toast; with the defaults the whole 20 s exceeds 15.1 s, so the toast shows.
    accept.performClick();
    System.out.println("accept on main menu: " + (ShadowToast.getTextOfLatestToast() != null
        ? "toast " + ShadowToast.getTextOfLatestToast()
        : ShadowLog.getLogsForTag("Editor").get(0).msg));

    UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
    menu.openTool("imgly_tool_trim");
    TextView currentTime = activity.findViewById(R.id.currentTime);
    TextView duration = activity.findViewById(R.id.duration);
    System.out.println("trim tool: " + currentTime.getText() + " / " + duration.getText());
    // The open panel follows the presentation-time event at once: 5 s minus the 2 s start shows
    // 0:03, over an 18 s span.
    video.setPresentationTimeInNanoseconds(nanoseconds("position", "5"));
    System.out.println("at position: " + currentTime.getText() + " / " + duration.getText());

    ToggleButton playPause = activity.findViewById(R.id.playPauseToggle);
    // A tap starts playback and unchecks the toggle, so its unchecked label prints.
    playPause.performClick();
    System.out.println("play/pause tapped: " + playPause.getText() + ", playing " + video.isPlaying());

    // Inside a tool, accept accepts that tool and returns to the main menu without the length
    // check.
    accept.performClick();
    // Runs work posted to the main looper so the menu change is done before the panel is
    // inspected.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("accept in tool, now on: " + menu.getCurrentPanelData().getId()
        + ", trim panel shown: " + (activity.findViewById(R.id.duration) != null));
  }
}
