/*
 * Queues ad load callbacks and hands each to a loader kept per ad id. Enqueue marks a callback as
 * started, adds it and drains; the drain polls until the queue is empty, marks callbacks rejected
 * by the cache's filters as failed, and offers the rest to their loader, which is then asked to
 * load. The draining flag, set and cleared inside the synchronized drain, keeps a second drain
 * from running while one is in progress.
 */
package ad.loader

import com.vellafen.apiimpl.ad.entity.AdStatus

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import app.util.codec.StringDecoder
import app.ad.loader.AdLoadCallback
import app.ad.loader.impl.AdCache
import app.ad.loader.impl.AdConfig
import app.ad.tracker.queue.SafeQueue
import app.ad.core.pipeline.loader.queue.AdLoader
import app.util.codec.StringDecoder as EncryptedConstants
import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * Ad Request Queue
 */
class AdRequestQueue private constructor() {

    // Pending callbacks queue
    val pending = SafeQueue<AdLoadCallback>()

    // Is draining
    var draining = AtomicBoolean(false)

    // Ad loader pool
    val loaders = ConcurrentHashMap<String, AdLoader>()

    companion object {
        // Singleton
        val instance: AdRequestQueue by lazy {
            // The lazy delegate builds the single instance on first access.
            AdRequestQueue()
        }
    }

    // Enqueue a callback
    fun enqueue(callback: AdLoadCallback) {
        callback.notifyStatus2(AdStatus.LOAD_START)
        pending.offer(callback)
        drain()
    }

    // Drain the queue (synchronized to avoid concurrent drain)
    @Synchronized
    fun drain() {
        if (draining.get()) {
            return
        }
        draining.set(true)

        // Continuously try loading
        try {
            while (true) {
                // A null poll means the queue is empty and ends the loop.
                val cb = pending.poll() ?: break
                if (!passesFilters(cb)) {
                    cb.notifyStatus2(AdStatus.LOAD_FAILED)
                    continue
                }
                // A null loader, from an empty ad id, drops the callback without a further status.
                loaderFor(cb)?.apply {
                    adQueue.offer(cb)
                    tryLoad(false)
                }
            }
        } finally {
            // Clearing the flag in finally keeps a thrown loader error from blocking later drains.
            draining.set(false)
        }
    }

    fun loaderFor(cb: AdLoadCallback): AdLoader? {
        val key = cb.adSlot.adId.takeIf { it.isNotEmpty() } ?: return null
        // Locks the same monitor as drain, so one loader is created per ad id.
        return synchronized(this) {
            loaders.getOrPut(key) { AdLoader(key) }
        }
    }

    // Check if ad slot passes filters
    fun passesFilters(cb: AdLoadCallback): Boolean {
        val adSlot = cb.adSlot
        for (filter in AdCache.getInstance().transformFilters) {
            val blocked = filter.apply(adSlot)
            if (EncryptedConstants.equalsDecoded(byteArrayOf(), 229, blocked)) {
                AdConfig.logError(
                    Base64KeyDecoder.decrypt2(byteArrayOf(), 74),
                    StringDecoder.decode(byteArrayOf(), 226) + adSlot + ""
                )
            }
            // The first blocking filter rejects the slot; with no filters every slot passes.
            if (blocked) {
                return false
            }
        }
        return true
    }

}
