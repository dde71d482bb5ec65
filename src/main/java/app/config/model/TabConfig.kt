/*
 * Maps four decoded keys to labels in insertion order and caches which of those keys the online
 * config keeps. A subclass supplies preservedNames and calls fillMap. get falls back to a decoded
 * default for any uncached key, and isSupported tests the cached value of one key chosen by the
 * detected ROM.
 */
package app.config.model

import app.device.RomDetector
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder

abstract class TabConfig {

    @JvmField
    val tabMap: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 230) to StringDecoder.decode(byteArrayOf(), 23),
        TextDecoder.decode(byteArrayOf(), 217) to TextDecoder.decode(byteArrayOf(), 183),
        StringDecoder.decode(byteArrayOf(), 31) to TextDecoder.decode(byteArrayOf(), 8),
        TextDecoder.decode(byteArrayOf(), 58) to StringDecoder.decode(byteArrayOf(), 49)
    )

    /**
     * 值缓存
     */
    @JvmField
    val cache = HashMap<String, String>()

    @JvmField
    val keys = tabMap.keys.toList()

    /** The names the online config keeps (lower case); empty when it has none. */
    abstract val preservedNames: List<String>

    /** Caches each key the config keeps under its own name; a key it doesn't keep stays unset. */
    fun fillMap() {
        // The list is read into a local once, because a subclass may compute it anew on each
        // access, as TabList does.
        val names = preservedNames
        // Only the key side is lowercased before matching, so key "Abc" against names ["abc"]
        // caches "Abc" to "Abc".
        keys.filter { it.lowercase() in names }.forEach { cache[it] = it }
    }

    /**
     * 读取缓存的值，为空时返回默认值
     */
    operator fun get(key: String): String {
        // takeUnless turns an empty cached string into null as well, so a missing entry and an
        // empty entry both yield the default.
        return cache[key].takeUnless { it.isNullOrEmpty() } ?: StringDecoder.decode(byteArrayOf(), 36)
    }

    /**
     * 是否支持
     */
    val isSupported: Boolean
        get() = when {
            // The ROM checks run in this order and the first true one decides; if none matches,
            // the current ROM's name is the key looked up.
            RomDetector.isFirstRom() -> {
                get(StringDecoder.decode(byteArrayOf(), 187)) == StringDecoder.decode(byteArrayOf(), 255)
            }
            RomDetector.isSecondRom() -> {
                get(TextDecoder.decode(byteArrayOf(), 242)) == TextDecoder.decode(byteArrayOf(), 104)
            }
            RomDetector.isThirdRom() -> {
                get(TextDecoder.decode(byteArrayOf(), 204)) == StringDecoder.decode(byteArrayOf(), 225)
            }
            RomDetector.isFourthRom() -> {
                get(TextDecoder.decode(byteArrayOf(), 52)) == TextDecoder.decode(byteArrayOf(), 152)
            }
            else -> {
                get(RomDetector.currentRom().name) == StringDecoder.decode(byteArrayOf(), 149)
            }
        }

}
