package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.linker.ConfigMap

/**
 * Configuration of the available assets.
 *
 * @param parcel Parcel to restore the settings from, or `null`.
 */
class AssetConfig(parcel: Parcel? = null) : ImglySettings(parcel) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetConfig> {
            override fun createFromParcel(source: Parcel) = AssetConfig(source)
            override fun newArray(size: Int) = arrayOfNulls<AssetConfig>(size)
        }
    }

    // By default only the crop aspects are registered.
    @Suppress("UNCHECKED_CAST")
    private var assetMaps: HashMap<Class<out AbstractAsset>, ConfigMap<in AbstractAsset>> by ValueImp(
        hashMapOf<Class<out AbstractAsset>, ConfigMap<in AbstractAsset>>().also {
            // Each ratio is given as width and height and listed in both orientations, for example
            // 16:9 and 9:16, after the free crop.
            it[CropAspectAsset::class.java] = ConfigMap(CropAspectAsset::class.java).apply {
                add(CropAspectAsset.FREE_CROP)
                add(CropAspectAsset("imgly_crop_1_1", 1, 1, false))
                add(CropAspectAsset("imgly_crop_16_9", 16, 9, false))
                add(CropAspectAsset("imgly_crop_9_16", 9, 16, false))
                add(CropAspectAsset("imgly_crop_4_3", 4, 3, false))
                add(CropAspectAsset("imgly_crop_3_4", 3, 4, false))
                add(CropAspectAsset("imgly_crop_3_2", 3, 2, false))
                add(CropAspectAsset("imgly_crop_2_3", 2, 3, false))
            } as ConfigMap<in AbstractAsset>
        },
        HashMap::class.java as Class<HashMap<Class<out AbstractAsset>, ConfigMap<in AbstractAsset>>>,
        RevertStrategy.NONE,
        true
    )

    /**
     * This Method returns (or creates) the [ConfigMap] for the given type.
     *
     * @param type is the Class object of [T]
     * @return [ConfigMap] of asset [T]
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AbstractAsset> getAssetMap(type: Class<T>) = assetMaps.getOrPut(type) {
        // getOrPut stores the new empty map under the type, so later calls and addAsset share the
        // same instance.
        ConfigMap(type) as ConfigMap<in AbstractAsset>
    } as ConfigMap<T>

    @Suppress("UNCHECKED_CAST")
    private fun internalGetAssetMap(type: Class<out AbstractAsset>) = assetMaps.getOrPut(type) {
        ConfigMap(type) as ConfigMap<in AbstractAsset>
    }

    /**
     * Use this method to add new assets to the AssetConfig.
     *
     * @param configs Variable count of assets you want to add.
     */
    fun addAsset(vararg configs: AbstractAsset) {
        // Existing assets are kept rather than replaced.
        return addAsset(false, *configs)
    }

    /**
     * Use this method to add new assets to the AssetConfig.
     *
     * @param configs Variable count of assets you want to add.
     * @param overrideExisting If set to true, existing assets are replaced.
     */
    fun addAsset(overrideExisting: Boolean, vararg configs: AbstractAsset) {
        var currentMap: ConfigMap<in AbstractAsset>? = null
        for (asset in configs) {
            var map = currentMap
            val configType = asset.configType
            // Consecutive assets of the same config type reuse the previous map, so a lookup runs
            // only when the type changes.
            if (map == null || configType != map.configType) {
                // Creates and registers an empty map for a type not seen before, so an asset of a
                // new type is still added.
                map = this.internalGetAssetMap(configType)
                currentMap = map
            }
            if (overrideExisting) {
                map.addOrReplace(asset)
            } else {
                map.add(asset)
            }
        }
    }

    /**
     * Returns the asset of specified [type] with mapping to the specified [id]
     *
     * @throws RuntimeException if no asset was found
     * @param type The class type of the asset
     * @param id of your requested Asset
     * @return [T] the requested asset
     */
    fun <T : AbstractAsset> requireAssetById(type: Class<T>, id: String): T {
        // Throws both when the type has no map and when the map has no asset with this id.
        return getAssetById(type, id) ?: throw RuntimeException("No asset found with ID \"$id\" and type \"$type\"")
    }

    /**
     * Returns the asset by given type and identifier.
     *
     * @param type The class type of the asset
     * @param id of the searched asset
     * @return found [T] Object or null
     */
    fun <T : AbstractAsset> getAssetById(type: Class<T>, id: String): T? {
        // Unlike getAssetMap, this never creates a map; an unregistered type returns null instead
        // of an empty map.
        @Suppress("UNCHECKED_CAST")
        val mapForType = assetMaps[type] as ConfigMap<T>?
        return mapForType?.get(id)
    }

    /**
     * No file descriptors or other special objects are written to the parcel.
     */
    override fun describeContents() = 0

    /**
     * Always reports no changes and no non-default values, however many assets have been added.
     */
    override fun hasChanges() = false

    override fun hasNonDefaults() = false

}
