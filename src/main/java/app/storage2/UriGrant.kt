/*
 * Holds metadata for one granted document: name, timestamps, key, MIME type, URI and path. All
 * fields are mutable and default to null or zero. Equality and hashing depend only on key, so two
 * instances with the same key count as one in sets and maps even when their other fields differ.
 * Two instances whose keys are both null are also equal.
 */
package app.storage2

import android.net.Uri
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import java.util.Objects

class UriGrant(
    var name: String? = null,
    var createdAt: Long = 0L,
    var modifiedAt: Long = 0L,
    var key: String? = null,
    var mimeType: String? = null,
    var uri: Uri? = null,
    var path: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a UriGrant, even when the
        // keys match.
        if (other == null || javaClass != other.javaClass) return false
        other as UriGrant
        return key == other.key
    }

    /**
     * Objects.hash wraps key in an array, so a null key hashes to 31 (31 × 1 + 0) instead of
     * throwing.
     */
    override fun hashCode(): Int {
        return Objects.hash(key)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decrypt(byteArrayOf(), 74)).append(name)
            .append(StringCipher.decrypt(byteArrayOf(), 6)).append(createdAt)
            .append(StringCipher.decrypt(byteArrayOf(), 3)).append(modifiedAt)
            .append(StringDecoder.decrypt(byteArrayOf(), 141)).append(key)
            .append(StringDecoder.decrypt(byteArrayOf(), 91)).append(mimeType)
            .append(StringDecoder.decrypt(byteArrayOf(), 10)).append(uri)
            .append(StringCipher.decrypt(byteArrayOf(), 43)).append(path)
        return BuilderDecoder.appendAndBuild(byteArrayOf(), 23, builder)
    }
}
