/*
 * Carries one record's id, texts, timestamps, MIME type, URLs and tag as read-only values that
 * Android components can pass as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the fields in the same order, and CREATOR links them when unparceling. equals and
 * hashCode cover every field.
 */
package app.http.cookie

import android.os.Parcel
import android.os.Parcelable
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

class Record(
    val recordId: Long? = 0,
    val title: String? = "",
    val summary: String? = "",
    val expiresAt: Long? = 0,
    val mimeType: String? = "",
    val createdAt: Long = 0,
    val sourceUrl: String? = "",
    val iconUrl: String? = "",
    val extra: String? = "",
    val tag: String? = null
) : Parcelable {

    /**
     * A null mimeType yields false rather than throwing, because the safe call is compared against
     * true.
     */
    fun hasMimeMarkerA(): Boolean =
        mimeType?.startsWith(Base64KeyDecoder.decode(byteArrayOf(), 169)) == true

    fun hasMimeMarkerB(): Boolean =
        mimeType?.startsWith(StringDecoder.decode(byteArrayOf(), 182)) == true

    /**
     * Reads fields in the same order and with the same kind of call that writeToParcel uses. The
     * two nullable Longs come back through readValue, and as? Long turns a stored null back into
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // writeValue keeps a null id distinct from 0, while createdAt, which can't be null, goes
        // through writeLong. Reordering any line here needs the same change in the Parcel
        // constructor.
        parcel.writeValue(recordId)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeValue(expiresAt)
        parcel.writeString(mimeType)
        parcel.writeLong(createdAt)
        parcel.writeString(sourceUrl)
        parcel.writeString(iconUrl)
        parcel.writeString(extra)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through the static field named CREATOR, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<Record> {

        override fun createFromParcel(parcel: Parcel): Record = Record(parcel)

        override fun newArray(size: Int): Array<out Record?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Record) return false

        // Compares all ten fields, so hashCode must mix in each of them for equal records to hash
        // alike.
        return recordId == other.recordId &&
            title == other.title &&
            summary == other.summary &&
            expiresAt == other.expiresAt &&
            mimeType == other.mimeType &&
            createdAt == other.createdAt &&
            sourceUrl == other.sourceUrl &&
            iconUrl == other.iconUrl &&
            extra == other.extra &&
            tag == other.tag
    }

    override fun hashCode(): Int {
        // A null contributes 0, and each step multiplies by 31 in wrapping Int arithmetic. For
        // example, if every field but tag is null or zero, each step stays 0 and the result equals
        // tag's hashCode.
        var result = recordId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (sourceUrl?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 129)).append(recordId)
            .append(Base64KeyDecoder.decode(byteArrayOf(), 1)).append(title)
            .append(Base64KeyDecoder.decode(byteArrayOf(), 82)).append(summary)
            .append(StringDecoder.decode(byteArrayOf(), 126)).append(expiresAt)
            .append(StringDecoder.decode(byteArrayOf(), 128)).append(mimeType)
            .append(Base64KeyDecoder.decode(byteArrayOf(), 26)).append(createdAt)
            .append(Base64KeyDecoder.decode(byteArrayOf(), 174)).append(sourceUrl)
            .append(Base64KeyDecoder.decode(byteArrayOf(), 183)).append(iconUrl)
            .append(StringDecoder.decode(byteArrayOf(), 100)).append(extra)
            .append(Base64KeyDecoder.decode(byteArrayOf(), 174)).append(tag)
        return BuilderStrings.finish(byteArrayOf(32), 9, builder)
    }
}
