package ly.img.android.pesdk.assets.font.basic

import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/** Stand-in for the video editor SDK: the basic font pack's items. */
object FontPackBasic {
    @JvmStatic
    fun getFontPack() = DataSourceIdItemList<FontItem>().apply {
        add(FontItem("imgly_font_sans", "Sans"))
        add(FontItem("imgly_font_serif", "Serif"))
        add(FontItem("imgly_font_mono", "Mono"))
    }
}
