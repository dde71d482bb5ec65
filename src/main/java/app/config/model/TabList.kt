/*
 * Builds its preserved names from a session header, fills the cache once at construction, and
 * prints each tab's label with its cached status.
 */
package app.config.model

import app.online.config.SessionManager
import app.util.codec.StringDecoder
import ooOo000.o00Ooo0o.o00Ooo0o.o00Ooo0o as JsonHelper
import app.config.model.TabConfig as NameMapping
import app.util.codec.StringDecoder as TextDecoder

class TabList : NameMapping() {

    init {
        // By this point TabConfig's fields exist, so the cache is filled here once and is not
        // refreshed if the header changes later.
        fillMap()
    }

    /**
     * 返回的 key 均转为小写字符串
     */
    override val preservedNames: List<String>
        get() {
            // 逐字节异或还原字符串
            val bytes = byteArrayOf()
            // The loop walks backwards so each XOR reads its neighbour before that neighbour is
            // changed; for example, [1,2] becomes [82,3].
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (83 xor bytes[0].toInt()).toByte()
            val key = String(bytes, Charsets.UTF_8)
            // An empty header and a null from parseList both end in an empty list.
            return SessionManager.getHeader(key)
                .takeIf { it.isNotEmpty() }
                ?.let { JsonHelper.parseList(it, String::class.java) }
                ?.map(String::lowercase)
                .orEmpty()
        }

    override fun toString(): String {
        // joinToString uses its default ", " separator, and a key with no tabMap label prints as
        // itself.
        return keys.joinToString(transform = {
            (tabMap[it] ?: it) + ':' + (if (get(it) == StringDecoder.decode(byteArrayOf(), 208)) TextDecoder.decode(byteArrayOf(121), 0) else StringDecoder.decode(byteArrayOf(), 230))
        })
    }

}
