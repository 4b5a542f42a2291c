package ly.img.android.pesdk.ui.panels.item

import android.graphics.Paint
import ly.img.android.pesdk.backend.model.config.ColorAsset

/* Stand-in for the video editor SDK: the items of the editor's tool lists. */

abstract class AbstractItem {
    override fun toString() = javaClass.simpleName
}

/** An item that a list finds by [identifier]. */
abstract class AbstractIdItem(val identifier: String) : AbstractItem()

open class OptionItem(val id: Int) : AbstractItem() {
    override fun toString() = "${javaClass.simpleName}($id)"
}

open class TextStickerOption(id: Int) : OptionItem(id)

class TextStickerColorOption(id: Int, val color: Int) : TextStickerOption(id)

class TextStickerAlignOption(id: Int, val align: Paint.Align) : TextStickerOption(id)

class TextStickerQuickOption(id: Int) : OptionItem(id)

class HistoryOption(id: Int, val iconResource: Int, val isRedo: Boolean) : OptionItem(id)

class FontItem(id: String, val name: String?) : AbstractIdItem(id) {
    override fun toString() = "FontItem($identifier, $name)"
}

class ColorItem(val name: String?, val color: ColorAsset) : AbstractItem() {
    override fun toString() = "ColorItem($name, #${Integer.toHexString(color.value)})"
}

class ColorPipetteItem(val nameResource: Int) : AbstractItem()

class SpaceItem : AbstractItem() {
    companion object {
        /** Fills [list] with each group's non-null items, a space between groups that have items. */
        @JvmStatic
        fun fillListSpacedByGroups(list: MutableList<AbstractItem>, groups: List<List<AbstractItem?>>) {
            list.clear()
            for (group in groups) {
                val items = group.filterNotNull()
                if (items.isEmpty()) continue
                if (list.isNotEmpty()) list.add(SpaceItem())
                list.addAll(items)
            }
        }
    }
}
