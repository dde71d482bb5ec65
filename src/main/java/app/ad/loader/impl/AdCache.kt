/*
 * Keeps process-wide ad state in one lazily built instance. That state covers observable holders
 * for the latest entry list and view key results, config values, filters and per-name timeouts.
 * Callers reach it through any companion accessor and register filters and timeouts by chaining.
 * They query placements through currentEntry and lookup, which read whatever entries holds at that
 * moment.
 */
package app.ad.loader.impl

import app.util.coroutines.CoroutineUtils
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder
import app.ads.cache.holder.AdEntry
import app.ads.cache.holder.CacheKey
import ad.source.request.AdEntryList
import ad.source.request.AdRequest
import ad.source.request.AdSourceInfo
import app.screen.model.Result2
import app.screen.model.TransformFunction
import app.screen.model.ValueConsumer
import app.base.common.data.ObservableValue

/**
 * The private constructor leaves lazyInstance as the only way to build one, and every accessor
 * below returns its value.
 */
class AdCache private constructor() {

    companion object {

        @JvmField
        val lazyInstance: Lazy<AdCache> = CoroutineUtils.deferred<AdCache> { AdCache() }

        @get:JvmName("instanceValue")
        val instance: AdCache get() = lazyInstance.value

        @JvmStatic
        fun instance(): AdCache = lazyInstance.value

        @JvmStatic
        fun getInstance(): AdCache = lazyInstance.value

        @JvmStatic
        fun getCache(): AdCache = lazyInstance.value

        @JvmStatic
        fun get(): AdCache = lazyInstance.value

        init {
            StringDecoder.decode(byteArrayOf(), 6)
        }
    }

    var loaded: Boolean = false

    var closed: Boolean = false

    val open: Boolean get() = !closed

    val entries = GoldLiveData<Result2<AdEntryList>>()

    val viewEntries = GoldLiveData<Result2<CacheKey>>()

    val filters: List<String> = ArrayList()

    val tags: List<String> = ArrayList()

    val urls: List<String> = ArrayList()

    /**
     * Insertion-ordered, so setting an existing name replaces its value in place without moving
     * it.
     */
    val timeouts: MutableMap<String, Long> = LinkedHashMap()

    /** The last ad config and channel config the ad SDK fetched ([app.kinetic.init.SdkInitializer]). */
    val primary = ObservableValue<Any?>(null)

    val secondary = ObservableValue<Any?>(null)

    var items: MutableList<ValueConsumer<AdEntry<AdRequest>>> = ArrayList()

    var transformFilters: MutableList<TransformFunction<AdSourceInfo, Boolean>> = ArrayList()

    /**
     * apply returns this cache, so calls such as addFilter(f).setTimeout(n, 500) chain.
     */
    fun addFilter(filter: TransformFunction<AdSourceInfo, Boolean>) = apply {
        transformFilters.add(filter)
    }

    fun setTimeout(name: String, timeout: Long) = apply {
        this.timeouts[name] = timeout
    }

    /**
     * Null when entries holds no value yet; otherwise that result's payload, which may also be
     * null.
     */
    fun currentEntry(): AdEntryList? {
        val r = entries.value ?: return null
        return r.payload
    }

    /** The check of which placements' loaded ads the app keeps in its pool. */
    fun sourceChecker(): AdEntryList? = currentEntry()

    /**
     * Passes a fixed 0 as the second argument to find, and yields null when there is no current
     * list.
     */
    fun lookup(tag: String): AdSourceInfo? = currentEntry()?.find(tag, 0)
}
