/*
 * Checks the editor's asset registry and how a text tool configuration is written into a
 * SettingsList. JUnit makes a new instance per test, so each starts from a default settings list,
 * registry and text tool settings; configuration tests fill a Text, call applyOn and read back
 * option, font and colour lists and the registered font assets.
 */
package com.qualefen.wishcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import ly.img.android.pesdk.assets.font.basic.FontPackBasic;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.sdk.config.Color;
import ly.img.android.sdk.config.ColorPalette;
import ly.img.android.sdk.config.FileURI;
import ly.img.android.sdk.config.FontElement;
import ly.img.android.sdk.config.StickerCanvasAction;
import ly.img.android.sdk.config.Text;
import ly.img.android.sdk.config.TextAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J7, J8: the asset registry and the text tool's configuration. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {
  private final SettingsList settingsList = new SettingsList();
  private final AssetConfig assets = settingsList.getConfig();
  /**
   * Both come from the one settings list, so what applyOn writes shows up in them.
   */
  private final UiConfigText textTool = settingsList.getSettingsModel(UiConfigText.class);
  private final Uri fontUri = Uri.parse("file:///fonts/custom.ttf");

  @Test
  public void cropAspectsAreRegisteredByDefault() {
    StringBuilder ids = new StringBuilder();
    // Crop aspects iterate in registration order, which the expected string follows.
    assets.getAssetMap(CropAspectAsset.class).forEach(aspect -> ids.append(aspect.getId()).append(' '));
    assertEquals("imgly_crop_free imgly_crop_1_1 imgly_crop_16_9 imgly_crop_9_16 imgly_crop_4_3 "
        + "imgly_crop_3_4 imgly_crop_3_2 imgly_crop_2_3 ", ids.toString());
  }

  @Test
  public void addKeepsAndOverrideReplacesAnExistingAsset() {
    // Without the override flag an existing id is kept, so the width stays the default 1.
    assets.addAsset(new CropAspectAsset("imgly_crop_1_1", 2, 2, false));
    assertEquals(1, assets.requireAssetById(CropAspectAsset.class, "imgly_crop_1_1").getWidth());
    // With the flag set the new asset replaces the old one under the same id.
    assets.addAsset(true, new CropAspectAsset("imgly_crop_1_1", 2, 2, false));
    assertEquals(2, assets.requireAssetById(CropAspectAsset.class, "imgly_crop_1_1").getWidth());
  }

  @Test
  public void requireThrowsForAnUnknownIdOrType() {
    assertThrows(RuntimeException.class, () -> assets.requireAssetById(CropAspectAsset.class, "none"));
    // The id exists, but only as a crop aspect, so a font lookup fails too.
    assertThrows(RuntimeException.class, () -> assets.requireAssetById(FontAsset.class, "imgly_crop_1_1"));
  }

  @Test
  public void configurationIsAppliedInOrder() {
    Text text = new Text();
    text.setFonts(new FontElement[] {
        new FontElement("custom_font", "Custom", new FileURI(fontUri)),
        new FontElement("imgly_font_serif", "Own serif", new FileURI(fontUri)),
        new FontElement("unknown_font", "Unknown", new FileURI(null))});
    // Options come out in the order the actions are given, not the enum's order.
    text.setActions(new TextAction[] {TextAction.ALIGNMENT, TextAction.FONT, TextAction.BACKGROUNDCOLOR});
    text.setCanvasActions(StickerCanvasAction.values());
    text.setTextColors(new ColorPalette[] {new ColorPalette("Red", new Color(0xFFFF0000))});
    text.setBackgroundColors(new ColorPalette[] {new ColorPalette("Blue", new Color(0xFF0000FF))});
    text.setDefaultTextColor(new Color(0xFF00FF00));
    text.applyOn(settingsList);

    assertEquals("[TextStickerAlignOption(5), TextStickerOption(2), TextStickerColorOption(4)]",
        textTool.getOptionList().toString());
    assertEquals("[TextStickerQuickOption(0), TextStickerQuickOption(9), SpaceItem, "
        + "TextStickerQuickOption(8), SpaceItem, HistoryOption(11), HistoryOption(12)]",
        textTool.getQuickOptionsList().toString());
    // Only two fonts remain: the file font under its configured name and the pack font under the
    // pack's name Serif, its own name and file ignored; the unknown id is dropped and logged.
    assertEquals("[FontItem(custom_font, Custom), FontItem(imgly_font_serif, Serif)]",
        textTool.getFontList().toString());
    assertEquals(fontUri, assets.requireAssetById(FontAsset.class, "custom_font").getUri());
    // The pack font's configured uri is not registered as an asset.
    assertNull(assets.getAssetById(FontAsset.class, "imgly_font_serif"));
    assertEquals("Cant find font with id unknown_font", ShadowLog.getLogsForTag("ConfigLoader").get(0).msg);
    // Each colour list begins with a pipette item before the configured colours.
    assertEquals("[ColorPipetteItem, ColorItem(Red, #ffff0000)]", textTool.getTextColorList().toString());
    assertEquals("[ColorPipetteItem, ColorItem(Blue, #ff0000ff)]",
        textTool.getTextBackgroundColorList().toString());
    assertEquals(0xFF00FF00, textTool.getDefaultTextColor());
  }

  @Test
  public void withoutFontListOnlyTheBasicPackIsOffered() {
    // An empty Text leaves exactly the basic pack as the font list.
    new Text().applyOn(settingsList);
    assertEquals(FontPackBasic.getFontPack().toString(), textTool.getFontList().toString());
  }

  @Test
  public void missingFontIdentifierOrColourThrows() {
    Text text = new Text();
    text.setFonts(new FontElement[] {new FontElement(null, "No id", new FileURI(fontUri))});
    // applyOn throws here; the same settings list is reused for the checks below.
    assertThrows(RuntimeException.class, () -> text.applyOn(settingsList));

    // Each field is cleared before the next is set, so each assertion has a single cause.
    text.setFonts(null);
    text.setTextColors(new ColorPalette[] {new ColorPalette("None", null)});
    assertThrows(RuntimeException.class, () -> text.applyOn(settingsList));
    text.setTextColors(null);
    text.setBackgroundColors(new ColorPalette[] {new ColorPalette("None", null)});
    assertThrows(RuntimeException.class, () -> text.applyOn(settingsList));
  }
}
