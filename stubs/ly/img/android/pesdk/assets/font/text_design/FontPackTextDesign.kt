package ly.img.android.pesdk.assets.font.text_design

import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/** Stand-in for the video editor SDK: the text design font pack's items. */
object FontPackTextDesign {
    @JvmStatic
    fun getFontPack() = DataSourceIdItemList<FontItem>().apply {
        add(FontItem("imgly_font_text_design_bold", "Design Bold"))
        add(FontItem("imgly_font_text_design_light", "Design Light"))
    }
}
