/*
 * Holds one saved page record and lets it pass through an Android Parcel. Identity rests on pageId
 * alone, so two instances with different titles or timestamps still compare equal and hash alike.
 * The CREATOR companion rebuilds an instance by reading the fields in the same order that
 * writeToParcel writes them.
 */
package app.data.model3

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.StringDecoder as BuilderDecryptor
import app.util.codec.StringDecoder as StringDecryptor
import app.util.codec.StringDecoder

data class Page(
    @JvmField val pageId: Long,

    @JvmField val title: String?,

    @JvmField val savedAt: Long?,

    @JvmField val url: String?,

    @JvmField val lastReadAt: Long?) : Parcelable {

    /**
     * Nullable Long fields go through writeValue so that a null survives the round trip. Any
     * change to this order needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pageId)
        parcel.writeString(title)
        parcel.writeValue(savedAt)
        parcel.writeString(url)
        parcel.writeValue(lastReadAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only pageId is compared, which keeps equals consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Page && other.pageId == this.pageId
    }

    override fun hashCode(): Int {
        var result = pageId.hashCode()
        return result
    }

    override fun toString(): String = BuilderDecryptor.decryptInto(byteArrayOf(), 214, StringBuilder().apply {
        this@apply.append(StringDecryptor.decrypt(byteArrayOf(), 147)).append(this@Page.pageId).append(StringDecoder.decode(byteArrayOf(), 91))
        this@apply.append(this@Page.title).append(StringDecoder.decode(byteArrayOf(), 32))
        this@apply.append(this@Page.savedAt).append(StringDecryptor.decrypt(byteArrayOf(), 168))
        this@apply.append(this@Page.url).append(StringDecryptor.decrypt(byteArrayOf(), 9))
        this@apply.append(this@Page.lastReadAt)
    })

    /**
     * False when url is null; otherwise reports whether url contains the decoded text.
     */
    val hasUrl: Boolean
        get() = this.url?.contains(StringDecoder.decode(byteArrayOf(), 155))?:false

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            val pageId= parcel.readLong()
            return Page(
                pageId,
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString() ,
                parcel.readValue(Long::class.java.classLoader) as? Long)
        }

        override fun newArray(size: Int): Array<Page?> = arrayOfNulls(size)
    }
}
