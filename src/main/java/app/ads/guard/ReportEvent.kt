/*
 * Pairs a type string with an optional mutable payload. Its toString joins both between fixed text
 * pieces.
 */
package app.ads.guard

import app.util.codec.StringDecoder as StringDecryptor
import app.util.codec.StringDecoder as StringDecryptorRoot

/* ------------------------------------------------------------------------
 * 数据类
 * ---------------------------------------------------------------------- */
open class ReportEvent(val type: String) {
    /**
     * Null until set, and printed as part of toString.
     */
    var payload: Any? = null
    override fun toString() =
        "${StringDecryptor.decrypt(byteArrayOf(), 180)}$type${StringDecryptorRoot.decrypt(byteArrayOf(), 222)}$payload${StringDecryptorRoot.decrypt(byteArrayOf(), 153)}"
}
