/*
 * Stores a cookie's name, value, max age, domain and path as mutable properties, and makes
 * equality and hashing depend on the name alone, so cookies that differ only in value, domain or
 * path collapse to one entry in sets and maps. toString places each field between decoded label
 * strings.
 */
package app.http.cookie

import android.text.TextUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder

class Cookie(
    name: String = "",
    value: String = "",
    var maxAge: Int = 0,
    domain: String = "",
    path: String = ""
) {
    /**
     * Because equals and hashCode read only this, renaming a cookie held in a hash set or map
     * leaves it stored under its old hash.
     */
    var name: String = name
    var value: String = value
    var domain: String = domain
    var path: String = path

    /**
     * Matches the path against a fixed marker.
     */
    fun hasPathMarker(): Boolean {
        return path.startsWith(StringDecoder.decode(byteArrayOf(), 217))
    }

    /**
     * 只以 name 为比较
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Cookie) {
            TextUtils.equals(other.name, this.name)
        } else false
    }

    override fun hashCode(): Int {
        // Must agree with equals, which only looks at the name
        return name.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64KeyDecoder.decode(byteArrayOf(), 46))
            .append(name)
            .append(StringDecoder.decode(byteArrayOf(), 115)).append(value)
            .append(StringDecoder.decode(byteArrayOf(), 66))
            .append(maxAge)
            .append(Base64KeyDecoder.decode(byteArrayOf(), 74)).append(domain)
            .append(Base64KeyDecoder.decode(byteArrayOf(), 222)).append(path)
        return BuilderStrings.finish(byteArrayOf(92), 117, builder)
    }
}
