package ly.img.android.pesdk.linker

import ly.img.android.pesdk.backend.model.config.AbstractAsset

/** Stand-in for the video editor SDK: the assets of one [configType] by id, in order of adding. */
class ConfigMap<T : AbstractAsset>(val configType: Class<T>) : Iterable<T> {
    private val assets = LinkedHashMap<String, T>()

    /** Adds [asset] unless one with its id is there already. */
    fun add(asset: T) {
        assets.putIfAbsent(asset.id, asset)
    }

    fun addOrReplace(asset: T) {
        assets[asset.id] = asset
    }

    operator fun get(id: String): T? = assets[id]

    override fun iterator() = assets.values.iterator()
}
