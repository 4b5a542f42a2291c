package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

/**
 * Stand-in for the video editor SDK: a settings model with "Class.EVENT" keys. It writes nothing
 * to a parcel, so one restored from a parcel starts at its defaults.
 */
abstract class ImglySettings(parcel: Parcel? = null) : Settings<String>(), Parcelable {

    /** Property delegate that holds the value of one setting. */
    inner class ValueImp<T>(private var value: T, type: Class<T>, revertStrategy: RevertStrategy, callOnChange: Boolean) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>) = value

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    open fun hasChanges() = false

    open fun hasNonDefaults() = false
}
