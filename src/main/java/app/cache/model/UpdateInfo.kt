package app.cache.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A function entry (a tool, a menu item, a scene) by its type: when it was updated, whether it may be
 * installed or resumed, and its icon (kept in [retryCount], as the adapters read it).
 */
open class UpdateInfo(
    updateType: Int = 0,
    timestamp: Long = 0L,
    isSupported: Boolean = false,
    requiresFullInstall: Boolean = false
) : Parcelable {
    var type: Int = updateType
    var updateTime: Long = timestamp
    var isInstallAllowed: Boolean = isSupported
    var isResumable: Boolean = requiresFullInstall
    var pendingApply: Boolean = false
    var retryCount: Int = 0
    var typeConfig: Any? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeLong(updateTime)
        dest.writeInt(if (isInstallAllowed) 1 else 0)
        dest.writeInt(if (isResumable) 1 else 0)
        dest.writeInt(if (pendingApply) 1 else 0)
        dest.writeInt(retryCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateInfo> {
            override fun createFromParcel(source: Parcel) =
                UpdateInfo(source.readInt(), source.readLong(), source.readInt() == 1, source.readInt() == 1).apply {
                    pendingApply = source.readInt() == 1
                    retryCount = source.readInt()
                }

            override fun newArray(size: Int) = arrayOfNulls<UpdateInfo>(size)
        }
    }
}
