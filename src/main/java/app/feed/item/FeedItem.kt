/*
 * Holds one feed entry's display data and moves it across Android Parcel boundaries: writeToParcel
 * flattens the properties after a leading int, and CREATOR rebuilds a fresh FeedItem by reading
 * them back in the same order.
 */
package app.feed.item

import android.os.Parcel
import android.os.Parcelable
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as TextDecoder

class FeedItem() : Parcelable {

    var type: Int = 0
        get() = field

    /**
     * Starts as text from TextDecoder rather than null; it has to stay non-null because
     * createFromParcel reads it back with !!.
     */
    var title: String = TextDecoder.decode(byteArrayOf(), 36)
        set(value) {
            field = value
        }

    var enabled: Boolean = false
        set(value) {
            field = value
        }

    var iconUrl: String? = null
        set(value) {
            field = value
        }

    var name: String? = null

    var link: String? = null

    var summary: String? = null

    var tags: List<String>? = null

	var color: String? = null

    var badge: String? = null

    var author: String? = null

    @Transient
    var viewSet: ValueConsumer<ItemViews>? = null

    // A marker int, then the fields (the view consumer is not parceled).
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(1)
        // Every write has a read at the same position in createFromParcel; changing only one side
        // shifts all later values.
        dest.writeInt(type); dest.writeString(title); dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(iconUrl); dest.writeString(name); dest.writeString(link); dest.writeString(summary)
        dest.writeStringList(tags); dest.writeString(color); dest.writeString(badge); dest.writeString(author)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedItem> {
        override fun createFromParcel(parcel: Parcel): FeedItem {
            // Reads and drops the leading int written by writeToParcel, keeping the later reads
            // aligned.
            parcel.readInt()
            return FeedItem().apply {
                type = parcel.readInt(); title = parcel.readString()!!; enabled = parcel.readInt() != 0
                iconUrl = parcel.readString(); name = parcel.readString(); link = parcel.readString(); summary = parcel.readString()
                // createStringArrayList gives null when writeStringList wrote a null list, so tags
                // keeps its null-versus-empty state.
                tags = parcel.createStringArrayList(); color = parcel.readString(); badge = parcel.readString(); author = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<FeedItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Labels are decoded on every call; title, enabled, color and badge are left out of the text.
     */
    override fun toString(): String {
        return StringDecryptorRoot.decrypt(byteArrayOf(), 40) + type +
            TextDecoder.decode(byteArrayOf(), 2) + iconUrl +
            TextDecoder.decode(byteArrayOf(), 10) + name +
            TextDecoder.decode(byteArrayOf(), 2) + link +
            TextDecoder.decode(byteArrayOf(), 231) + summary +
            StringDecryptorRoot.decrypt(byteArrayOf(), 156) + tags +
            StringDecryptorRoot.decrypt(byteArrayOf(), 126) + author + ")"
    }
}
