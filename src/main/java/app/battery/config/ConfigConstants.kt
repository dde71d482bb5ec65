/*
 * Holds the names of four preference tables and opens a table by name on request. The names are
 * computed once, in the init block, and every store accessor reads them. It also exposes the event
 * tracker, a logger, and a builder for one-entry event parameter maps.
 */
package app.battery.config

import app.base.data.store.prefs.kv.PrefStore
import app.util.codec.StringDecoder as StringPool
import app.util.codec.StringDecoder as TextDecoder
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as KeyDecoder

object ConfigConstants {
    /** The tracker the lock screens report their events to. */
    @JvmStatic
    fun eventTracker(): app.analytics.throttle.EventDispatcher = app.analytics.throttle.EventDispatcher

    /** The logger the ad scheduler's run writes to. */
    @JvmStatic
    fun current(): app.core.log.Logs.TaggedLogger = app.analytics.throttle.AppProxy.logger()

    @JvmField
    val COMMON_STORE: String

    @JvmField
    val PRIMARY_STORE: String

    @JvmField
    val SECONDARY_STORE: String

    @JvmField
    val EXTRA_STORE: String

    /**
     * COMMON_STORE is read from its array after StringPool.decode has run on it. The other three
     * names come from SpanUtils.decode's return value, each with its own key.
     */
    init {
        val commonBytes = byteArrayOf()
        StringPool.decode(commonBytes, 32)
        COMMON_STORE = String(commonBytes, Charsets.UTF_8)
        val primaryBytes = byteArrayOf(-45, -65)
        PRIMARY_STORE = SpanUtils.decode(primaryBytes, 166, primaryBytes, Charsets.UTF_8)
        val secondaryBytes = byteArrayOf(-68, -44)
        SECONDARY_STORE = SpanUtils.decode(secondaryBytes, 215, secondaryBytes, Charsets.UTF_8)
        val extraBytes = byteArrayOf(-73, -42)
        EXTRA_STORE = SpanUtils.decode(extraBytes, 195, extraBytes, Charsets.UTF_8)
        // decoded, but the result is never kept
        val unusedBytes = byteArrayOf()
        StringPool.decode(unusedBytes, 122)
        String(unusedBytes, Charsets.UTF_8)
    }

    /**
     * Builds a one-entry mutable map from the decoded key to the decimal text of value; for
     * example, 42 gives the value "42". The key is decoded again on every call.
     */
    @JvmStatic
    fun paramsOf(value: Int): Map<String, String> {
        val key = KeyDecoder.decode(byteArrayOf(), 153)
        val text = value.toString()
        return mutableMapOf(Pair(key, text))
    }

    @JvmStatic
    fun commonStore(): PrefStore.Table {
        return PrefStore.open(COMMON_STORE)
    }

    fun primaryStore(): PrefStore.Table {
        return PrefStore.open(PRIMARY_STORE)
    }

    fun extraStore(): PrefStore.Table {
        return PrefStore.open(EXTRA_STORE)
    }

    fun secondaryStore(): PrefStore.Table {
        return PrefStore.open(SECONDARY_STORE)
    }

    // Same store as commonStore(), reached through the object instance.
    fun defaultStore(): PrefStore.Table {
        return PrefStore.open(COMMON_STORE)
    }
}
