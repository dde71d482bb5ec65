/*
 * Bundles a network state, a connected flag, a numeric type and detail text into an immutable
 * value. It has field-wise equality, hashing and a labelled string form. Two instances with the
 * same four fields compare equal and hash alike, so either can stand in for the other as a map key
 * or set member.
 */
package app.network.receiver

import app.util.codec.StringDecoder as BuilderDecoder
import app.util.codec.StringDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import app.util.codec.StringDecoder as TextDecoder

class NetworkStatus(
    @JvmField val state: NetworkState,
    @JvmField val connected: Boolean,
    @JvmField val type: Int,
    @JvmField val detail: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkStatus) return false

        return state == other.state &&
               connected == other.connected &&
               type == other.type &&
               detail == other.detail
    }

    /**
     * The hash folds fields in declaration order with multiplier 31, with the flag counted as 1 or
     * 0. Int overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + (if (connected) 1 else 0)
        result = 31 * result + type
        result = 31 * result + detail.hashCode()
        return result
    }

    /**
     * A decoded label precedes each of the four fields, and finish supplies the returned string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 31))
            .append(state)
            .append(TextDecoder.decode(byteArrayOf(), 87))
            .append(connected)
            .append(TextDecoder.decode(byteArrayOf(), 176)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 70)).append(detail)
        return BuilderDecoder.finish(byteArrayOf(), 159, builder)
    }
}
