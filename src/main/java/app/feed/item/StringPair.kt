/*
 * Holds two non-null strings as a value that can cross Parcel boundaries; writeToParcel writes
 * first then second, and CREATOR reads them back in that order.
 */
package app.feed.item

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as TextDecoder

class StringPair(val first: String, val second: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
    }

    companion object CREATOR : Parcelable.Creator<StringPair> {
        override fun createFromParcel(parcel: Parcel): StringPair {
            // !! throws NullPointerException if the parcel holds a null string, which
            // writeToParcel never writes since both fields are non-null.
            return StringPair(
                first = parcel.readString()!!,
                second = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StringPair?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // Order matters: first "a", second "b" gives 31*97+98 = 3105, while the swapped pair gives
        // 31*98+97 = 3135.
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 32) + first +
            StringDecryptorRoot.decrypt(byteArrayOf(), 14) + second + ")"
    }
}
