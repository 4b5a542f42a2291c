package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.TextStickerOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/** Stand-in for the video editor SDK: the text tool's lists, empty until configured. */
class UiConfigText : ImglySettings() {
    val optionList = ArrayList<TextStickerOption>()
    val quickOptionsList = ArrayList<AbstractItem>()
    val fontList = DataSourceIdItemList<FontItem>()
    val textColorList = ArrayList<AbstractItem>()
    val textBackgroundColorList = ArrayList<AbstractItem>()
    var defaultTextColor = Color.WHITE

    /** Offers the fonts of [fontPacks], in order. */
    fun setFontList(fontPacks: Array<out List<FontItem>>) {
        fontList.clear()
        fontPacks.forEach { fontList.addAll(it) }
    }
}
