package app.ad.core.impl.loader.task

import ad.source.request.AdSourceInfo
import app.ad.core.listener.click.AdLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * The loaded ads that wait to be shown, by the SDK position of their placement. A preload fills
 * it; a show takes the oldest one out.
 */
class LoadedAdPool private constructor() {
    val adsByKey: MutableMap<String, MutableList<AdLoader>> = ConcurrentHashMap()

    val loaders get() = adsByKey

    fun contains(source: AdSourceInfo): Boolean = !adsByKey[source.value].isNullOrEmpty()

    /** A placement whose ad is already loaded is not loaded again. */
    fun isBlocked(source: AdSourceInfo): Boolean = contains(source)

    @Synchronized
    fun findAd(source: AdSourceInfo): AdLoader? = adsByKey[source.value]?.removeFirstOrNull()

    fun getCachedAd(source: AdSourceInfo): AdLoader? = findAd(source)

    companion object Session {
        private val lazyPool = lazy { LoadedAdPool() }

        @get:JvmName("instanceValue")
        val instance: LoadedAdPool get() = lazyPool.value

        @JvmStatic
        fun instance(): LoadedAdPool = lazyPool.value

        @JvmStatic
        fun getInstance(): LoadedAdPool = lazyPool.value
    }
}
