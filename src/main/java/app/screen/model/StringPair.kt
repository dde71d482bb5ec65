package app.screen.model

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder

data class StringPair(
    var key: String,
    val value: String
) : Parcelable {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 229)).append(key)
            .append(StringDecoder.decodeString(byteArrayOf(), 25)).append(value)
        return BuilderDecoder.appendTail(byteArrayOf(-30), 203, builder)
    }

    constructor() : this("", "")

    /** The device list and the device detail rows read the value under this name. */
    val second: String get() = value

    /** Parcelable: the network check's header hands the devices found on (as its sources). */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StringPair> {
        override fun createFromParcel(source: Parcel) = StringPair(source.readString() ?: "", source.readString() ?: "")
        override fun newArray(size: Int) = arrayOfNulls<StringPair>(size)
    }
}
