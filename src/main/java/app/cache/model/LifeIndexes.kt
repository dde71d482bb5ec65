/*
 * Holds two strings and lets Android send them through a Parcel. writeToParcel writes first and
 * then second, and Creator reads them back in that same order, so both sides must change together.
 */
package app.cache.model

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as ToStringHelper
import app.util.codec.StringDecoder

data class LifeIndexes(
    val first: String,
    val second: String
) : Parcelable {

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<LifeIndexes> {
        /**
         * A null string read from the parcel fails the not-null assertion and throws.
         */
        override fun createFromParcel(source: Parcel): LifeIndexes =
            LifeIndexes(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<LifeIndexes?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(first)
        writeString(second)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 74))
            .append(first)
            .append(StringDecoder.decode(byteArrayOf(), 174))
            .append(second)
        return ToStringHelper.appendAndBuild(byteArrayOf(), 9, builder)
    }
}
