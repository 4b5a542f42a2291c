/*
 * Copies an optional text-tool configuration onto the UiConfigText model held by a SettingsList.
 * applyOn first gathers the bundled font items, then works through its sections in order: tool
 * options, canvas quick options, fonts, default text color, then text and background palettes.
 * Each non-null property replaces the matching model list. Null properties leave the model as it
 * was, except fonts, which fall back to the basic pack. A NoClassDefFoundError from an absent
 * asset module ends the rest of applyOn silently.
 */
package ly.img.android.sdk.config

import android.graphics.Paint
import android.util.Log
import ly.img.android.pesdk.assets.font.basic.FontPackBasic
import ly.img.android.pesdk.assets.font.text_design.FontPackTextDesign
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.TextStickerAlignOption
import ly.img.android.pesdk.ui.panels.item.TextStickerColorOption
import ly.img.android.pesdk.ui.panels.item.TextStickerOption
import ly.img.android.pesdk.ui.panels.item.TextStickerQuickOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

class Text {
    /**
     * Each element needs a non-null identifier. It is matched first against the bundled packs and
     * otherwise registered from its fontURI.
     */
    var fonts: Array<FontElement>? = null
    var actions: Array<TextAction>? = null
    var canvasActions: Array<StickerCanvasAction>? = null
    var textColors: Array<ColorPalette>? = null
    var backgroundColors: Array<ColorPalette>? = null
    var defaultTextColor: Color? = null

    /**
     * A font without an identifier, or a palette entry without a color, throws RuntimeException.
     * Sections already applied stay applied when that happens.
     */
    fun applyOn(settingsList: SettingsList) {
        // Optional asset modules may be missing from the classpath
        try {
            // This pool is used only to look up bundled fonts by identifier. Each pack is added in
            // its own try, so a missing module drops only its own fonts.
            val fontItemList = DataSourceIdItemList<FontItem>()
            try {
                fontItemList.addAll(FontPackBasic.getFontPack())
            } catch (e: NoClassDefFoundError) {
            }

            try {
                fontItemList.addAll(FontPackTextDesign.getFontPack())
            } catch (e: NoClassDefFoundError) {
            }

            val assetConfig = settingsList.config
            val model = settingsList.getSettingsModel(UiConfigText::class.java)

            run {
                val actions = actions
                if (actions != null) {
                    val options = model.optionList
                    // The configured actions replace the old options entirely, in array order. A
                    // repeated action yields a repeated option.
                    options.clear()
                    for (action in actions) {
                        options.add(when (action) {
                            TextAction.FONT -> TextStickerOption(2)
                            TextAction.COLOR -> TextStickerColorOption(3, 0)
                            TextAction.BACKGROUNDCOLOR -> TextStickerColorOption(4, 0)
                            TextAction.ALIGNMENT -> TextStickerAlignOption(5, Paint.Align.CENTER)
                        })
                    }
                }
            }

            run {
                val actions = canvasActions
                if (actions != null) {
                    val mainList = model.quickOptionsList

                    // A quick option appears only if its action is in the array; the array's order
                    // does not matter. Absent actions are passed as null inside their group. The
                    // three groups keep add/delete, bring-to-front and undo/redo apart.
                    SpaceItem.fillListSpacedByGroups(mainList, listOf(
                            listOf(
                                    if (actions.contains(StickerCanvasAction.ADD)) TextStickerQuickOption(0) else null,
                                    if (actions.contains(StickerCanvasAction.DELETE)) TextStickerQuickOption(9) else null),
                            listOf(
                                    if (actions.contains(StickerCanvasAction.BRINGTOFRONT)) TextStickerQuickOption(8) else null),
                            listOf(
                                    if (actions.contains(StickerCanvasAction.UNDO)) HistoryOption(11, R.drawable.imgly_icon_undo, false) else null,
                                    if (actions.contains(StickerCanvasAction.REDO)) HistoryOption(12, R.drawable.imgly_icon_redo, false) else null)))
                }
            }

            run {
                val fonts = fonts
                if (fonts != null) {
                    val fontList = model.fontList
                    fontList.clear()
                    for (element in fonts) {
                        val elementId = element.identifier ?: throw RuntimeException("Font identifier needs to be not null")

                        // A bundled font with the same identifier wins over any fontURI given for
                        // that element.
                        var fontItem = fontItemList.findById(elementId)
                        if (fontItem == null) {
                            val fontURI = element.fontURI
                            if (fontURI != null && fontURI.uri != null) {
                                // An unknown identifier is registered as a FontAsset under the
                                // same id, so the FontItem built next can resolve to it. An
                                // element with neither a bundled match nor a URI is logged and
                                // skipped rather than failing.
                                assetConfig.addAsset(true, FontAsset(
                                        elementId,
                                        fontURI.uri))
                                fontItem = FontItem(elementId, element.name)
                            }
                        }

                        if (fontItem != null) {
                            fontList.add(fontItem)
                        } else Log.e("ConfigLoader", "Cant find font with id " + elementId)
                    }
                } else {
                    // With no fonts configured, the model gets only the basic pack. If that module
                    // is absent, the existing list is kept.
                    try {
                        model.setFontList(arrayOf(FontPackBasic.getFontPack()))
                    } catch (e: NoClassDefFoundError) {
                    }
                }
            }

            // The model's default text color is overwritten only when one is configured.
            defaultTextColor?.let {
                model.defaultTextColor = it.value
            }

            run {
                val colors = textColors
                if (colors != null) {
                    val colorList = model.textColorList
                    colorList.clear()
                    // The pipette item always comes first. An empty but non-null palette therefore
                    // still leaves exactly one entry.
                    colorList.add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
                    for (color in colors) {
                        val colorValue = color.color
                                ?: throw RuntimeException("Text color value is not defined")

                        colorList.add(ColorItem(color.name, ColorAsset(colorValue.value)))
                    }
                }
            }

            run {
                val colors = backgroundColors
                if (colors != null) {
                    val colorList = model.textBackgroundColorList
                    colorList.clear()
                    // Uses the same layout as the text palette: pipette first, then each
                    // configured color in order. A missing color value throws.
                    colorList.add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))

                    for (color in colors) {
                        val colorValue = color.color
                                ?: throw RuntimeException("Text background color value is not defined")

                        colorList.add(ColorItem(color.name, ColorAsset(colorValue.value)))
                    }

                }
            }
        } catch (e: NoClassDefFoundError) {
        }
    }
}
