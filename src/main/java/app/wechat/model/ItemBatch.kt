/*
 * Carries a list of ContentItem and a timestamp through a Parcel, comparing batches by list
 * contents and timestamp. The parcel layout is a size prefix, each item's fields, then the
 * timestamp, and the creator reads them back in that order.
 */
package app.wechat.model

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

class ItemBatch(val items: List<ContentItem>, val timestamp: Long)  : Parcelable {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ItemBatch && items == other.items && timestamp == other.timestamp)
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // Long.hashCode folds the high and low 32 bits into one Int.
        result = 31 * result + timestamp.hashCode()
        return result
    }
    override fun toString(): String {
        val builder: java.lang.StringBuilder = java.lang.StringBuilder()
        builder.append(StringDecoder.decodeString(byteArrayOf(), 143))
        builder.append(items)
        builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(), 59))
        builder.append(timestamp)
        return BuilderStrings.build(byteArrayOf(), 251, builder)
    }
    override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        // Items are written inline without a class header, so the reader must rebuild them with
        // ContentItem.CREATOR, not readParcelable.
        items.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeLong(timestamp)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItemBatch> = ItemBatchCreator()
    }
    class ItemBatchCreator : Parcelable.Creator<ItemBatch> {
        override fun createFromParcel(parcel: Parcel): ItemBatch {
            val itemsSize = parcel.readInt()
            // A negative size read from a damaged parcel makes the ArrayList constructor throw
            // IllegalArgumentException.
            val items = ArrayList<ContentItem>(itemsSize)
            repeat(itemsSize) {
                items.add(ContentItem.CREATOR.createFromParcel(parcel))
            }
            // The timestamp is read only after all items, matching the write order.
            val timestamp = parcel.readLong()
            return ItemBatch(items, timestamp)
        }
        override fun newArray(size: Int): Array<ItemBatch?> {
            return arrayOfNulls(size)
        }
    }
}
