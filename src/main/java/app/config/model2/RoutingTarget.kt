/*
 * Describes a routing target by type code, flags, host, path and an optional menu item token.
 * Every field takes part in equality, hashing and toString, and token is compared through
 * MenuItem's own equals.
 */
package app.config.model2

import app.screen.model.MenuItem
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder as StringPool

class RoutingTarget(
    var type: Int = 0,
    var flags: Int = 0,
    var host: String = "",
    var path: String = "",
    token: MenuItem? = null
) {
    // The constructor argument is not kept; a new target always starts without a token.
    var token: MenuItem? = null

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringPool.decode(byteArrayOf(), 139)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 142)).append(flags)
            .append(StringDecoder.decode(byteArrayOf(), 129)).append(host)
            .append(StringDecoder.decode(byteArrayOf(), 214)).append(path)
            .append(StringDecoder.decode(byteArrayOf(), 57)).append(token)
        return BuilderDecoder.complete(byteArrayOf(), 88, builder)
    }

    override fun hashCode(): Int {
        // Starts from type and folds each later field in with 31; type 2 and flags 3 give
        // 31*2+3=65 before host is added.
        var result = type
        result = 31 * result + flags
        result = 31 * result + host.hashCode()
        result = 31 * result + path.hashCode()
        // The token always starts null, so it contributes 0 until it is assigned after
        // construction.
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutingTarget) return false
        if (type != other.type) return false
        if (flags != other.flags) return false
        if (host != other.host) return false
        if (path != other.path) return false
        if (token != other.token) return false
        return true
    }
}
