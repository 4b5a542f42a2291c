package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/** Stand-in for the video editor SDK: a list of items that finds one by its identifier. */
class DataSourceIdItemList<T : AbstractIdItem> : ArrayList<T>() {
    fun findById(id: String): T? = firstOrNull { it.identifier == id }
}
