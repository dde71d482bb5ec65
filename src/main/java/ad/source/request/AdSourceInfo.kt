package ad.source.request

import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder as Base64KeyDecoder

class AdSourceInfo(
    val key: String,
    val type: String,
    val value: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSourceInfo) return false

        if (key != other.key) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "${ObfuscationKeys.decode(byteArrayOf(), 74)}$key${ObfuscationKeys.decode(byteArrayOf(), 236)}$type${Base64KeyDecoder.decode(byteArrayOf(), 182)}$value)"
    }
}
