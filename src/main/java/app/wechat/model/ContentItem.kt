/*
 * An item of five fields that can travel in a Parcel. equals and hashCode cover all five, so items
 * with equal contents match in sets and maps. Because value and count are mutable, changing them
 * on an item already stored in a hash set or as a map key changes its hash. writeToParcel and
 * createFromParcel must keep one field order: int, three strings, int.
 */
package app.wechat.model

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

class ContentItem(
    val type: Int,
    val label: String,
    val detail: String = "",
    var value: String = "",
    var count: Int = 0
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ContentItem && type == other.type && label == other.label
                && detail == other.detail && value == other.value && count == other.count)
    }
    override fun hashCode(): Int {
        // Example: type 1, three empty strings (hash 0) and count 2 give 31, 961, 29791, then
        // 29791*31+2 = 923523.
        var result = type
        result = 31 * result + label.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + count
        return result
    }
    override fun toString(): String {
        val builder: java.lang.StringBuilder = java.lang.StringBuilder()
        builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 79))
        builder.append(type)
        builder.append(StringDecoder.decodeString(byteArrayOf(), 194))
        builder.append(label)
        builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 31))
        builder.append(detail)
        builder.append(StringDecoder.decodeString(byteArrayOf(), 36))
        builder.append(value)
        builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 9))
        builder.append(count)
        // The text is returned through BuilderStrings.build rather than builder.toString().
        return BuilderStrings.build(byteArrayOf(), 97, builder)
    }
    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(label)
        parcel.writeString(detail)
        parcel.writeString(value)
        parcel.writeInt(count)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentItem> = ContentItemCreator()
    }
    class ContentItemCreator : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            val type = parcel.readInt()
            // The non-null assertion throws on a null string; writeToParcel never writes one,
            // since all three fields are non-null.
            val label = parcel.readString()!!
            val detail = parcel.readString()!!
            val value = parcel.readString()!!
            val count = parcel.readInt()
            return ContentItem(type, label, detail, value, count)
        }
        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
