package app.cache.model

import android.os.Parcel
import android.os.Parcelable

/** What the scene runner is started with: the scene's type, the scenes offered after it and its ad ids. */
class TypedMessage(
    val type: Int,
    val ids: List<Int>?,
    val adId: String?,
    val feedAdId: String?,
    val endAdId: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeIntArray(ids?.toIntArray())
        dest.writeString(adId)
        dest.writeString(feedAdId)
        dest.writeString(endAdId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TypedMessage> {
        override fun createFromParcel(source: Parcel): TypedMessage = TypedMessage(
            source.readInt(), source.createIntArray()?.toList(),
            source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int): Array<TypedMessage?> = arrayOfNulls(size)
    }
}
