/*
 * Holds one media entry: name, parent id, count, path, MIME type, duration, size, description,
 * owner record, sort order and URI, all mutable, with empty, zero or null defaults and -1 for sort
 * order.
 */
package app.screen.model

import android.net.Uri
import app.http.cookie.Record
import app.util.codec.StringDecoder as ByteDecoder
import app.util.codec.StringDecoder

data class MediaItem(
    var name: String = "",
    var parentId: Int = 0,
    var count: Int = 0,
    var path: String = "",
    var mimeType: String = "",
    var duration: Long = 0,
    var size: Long = 0,
    var description: String = "",
    var owner: Record? = null,
    var sortOrder: Int = -1,
    var uri: Uri? = null
) {
    /**
     * Joins labels from StringDecoder with field values; duration, owner, sortOrder and uri are
     * left out of the text.
     */
    override fun toString(): String =
        StringDecoder.decodeString(byteArrayOf(), 204) + name +
            StringDecoder.decodeString(byteArrayOf(), 36) + parentId +
            StringDecoder.decodeString(byteArrayOf(), 131) + count +
            ByteDecoder.decode(byteArrayOf(), 229) + path +
            StringDecoder.decodeString(byteArrayOf(), 205) + mimeType +
            StringDecoder.decodeString(byteArrayOf(), 118) + size +
            StringDecoder.decodeString(byteArrayOf(), 97) + description
}
