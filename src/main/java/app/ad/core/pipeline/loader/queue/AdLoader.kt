/*
 * Serializes ad loads for one placement: callers put AdLoadCallback objects in adQueue and call
 * requestLoad, which runs tryLoad to take the next loader or, when allowed, build a SessionLoader
 * from the current AdCache entry. A task whose slot already has a pooled ad is completed at once.
 * Otherwise iLoad sets the shared loading flag, registers a StatusCallback under the placement's
 * strategy name and calls ADManager.loadAD. While loading is set, tasks wait in the queue.
 * StatusCallback clears the flag and the registry entry on LOAD_END and calls requestLoad again,
 * so each finished load pulls the next.
 */
package app.ad.core.pipeline.loader.queue

import android.text.TextUtils
import android.util.Log
import app.ad.loader.impl.AdCache
import app.ad.base.common.config.LogLevel
import ad.source.request.AdRequest
import ad.source.request.AdSourceInfo
import app.ad.base.common.config.AdLog
import app.ad.tracker.queue.SafeQueue
import ad.manager.callback.CachedAdLoader
import app.ad.core.pipeline.loader.session.SessionLoader
import app.ad.core.impl.loader.task.LoadedAdPool
import app.ad.loader.AdLoadCallback
import app.ad.loader.AdLoadTask
import app.mediation.session.registry.AdLoadError
import app.mediation.session.registry.AdSessionRegistry
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.text.SpanUtils
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import app.util.codec.StringDecoder as StringCipher
import java.util.concurrent.atomic.AtomicBoolean

class AdLoader(val placementId: String) {

    val logTag = StringDecryptorRoot.decrypt(byteArrayOf(), 94) + placementId + "]"
    /**
     * Pending loaders; tryLoad polls one per call and puts a task back with add when a load is
     * already running.
     */
    val adQueue = SafeQueue<AdLoadCallback>()
    /**
     * True from the start of iLoad until StatusCallback sees LOAD_END; while true, tryLoad starts
     * no second load.
     */
    var loading = AtomicBoolean(false)

    /**
     * trip is passed straight to tryLoad, where it decides whether an empty queue may fall back to
     * a new SessionLoader.
     */
    fun requestLoad(trip: Boolean) {
        AdLog.logError(
            LogLevel.DEBUG,
            logTag,
            SpanUtils.finish(
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 74)).append(trip).append('['),
                placementId,
                ']'
            )
        )
        tryLoad(trip)
    }

    fun tryLoad(trip: Boolean) {
        val logLevel = LogLevel.DEBUG
        AdLog.logError(
            logLevel,
            logTag,
            SpanUtils.finish(
                StringBuilder()
                    .append(StringCipher.decode(byteArrayOf(), 146)).append(trip)
                    .append(StringDecryptorRoot.decrypt(byteArrayOf(), 176)).append(adQueue.queue.size)
                    .append(StringCipher.decode(byteArrayOf(), 119)),
                placementId,
                ']'
            )
        )
        // Queued loaders take precedence; the cache fallback below runs only when the queue is
        // empty and trip is true.
        var loader: AdLoadCallback? = adQueue.queue.poll()
        if (loader == null && trip) {
            val session = LoadedAdPool.Session.instance()
            val placementId = placementId
            val entryHolder = AdCache.instance().currentEntry()
            if (entryHolder == null) {
                AdLog.logError(
                    logLevel,
                    StringCipher.decode(byteArrayOf(), 253),
                    StringDecryptorRoot.decrypt(byteArrayOf(), 79)
                )
            } else {
                // A missing entry or a null slot leaves loader null, so the call ends at the null
                // check below.
                val entryAdSlot = entryHolder.find(placementId, 2)
                if (entryAdSlot == null) {
                    AdLog.logError(
                        logLevel,
                        StringDecryptorRoot.decrypt(byteArrayOf(), 159),
                        StringDecryptorRoot.decrypt(byteArrayOf(), 41) + placementId
                    )
                } else {
                    // 仅当命中配置列表时才允许加载
                    var canLoad = false
                    // A session loader is allowed only when the cache is open, the session does
                    // not block the slot, and the slot matches at least one list: its placementId
                    // in filters, its type in tags or its adId in urls. A slot that passes the
                    // first two checks but matches no list still leaves canLoad false.
                    if (!AdCache.instance().open) {
                        AdLog.logError(
                            logLevel,
                            StringDecryptorRoot.decrypt(byteArrayOf(), 130),
                            StringCipher.decode(byteArrayOf(), 194) + entryAdSlot.adId
                        )
                        canLoad = false
                    } else if (session.isBlocked(entryAdSlot)) {
                        AdLog.logError(
                            logLevel,
                            StringCipher.decode(byteArrayOf(), 240),
                            StringDecryptorRoot.decrypt(byteArrayOf(), 172) + entryAdSlot.adId
                        )
                        canLoad = false
                    } else if (AdCache.instance().filters.contains(entryAdSlot.placementId)
                            || AdCache.instance().tags.contains(entryAdSlot.type)
                            || AdCache.instance().urls.contains(entryAdSlot.adId)) {
                        canLoad = true
                    }

                    if (canLoad) {
                        loader = SessionLoader(
                            AdRequest(entryAdSlot.placementId),
                            entryAdSlot,
                            null
                        )
                    } else {
                        AdLog.logError(
                            logLevel,
                            StringDecryptorRoot.decrypt(byteArrayOf(), 209),
                            StringDecryptorRoot.decrypt(byteArrayOf(), 19) + placementId
                        )
                    }
                }
            }
        }

        // Nothing to load: the queue was empty and either trip was false or the fallback was
        // refused.
        if (loader == null) {
            AdLog.logError(logLevel, logTag, StringDecryptorRoot.decrypt(byteArrayOf(), 78))
            return
        }

        // Only AdLoadTask loaders can be served from LoadedAdPool; any other loader goes straight
        // to the load path.
        val isTask = loader is AdLoadTask
        var placeholder = true
        if (loader !is AdLoadTask) {
            AdLog.logError(logLevel, logTag, StringDecryptorRoot.decrypt(byteArrayOf(), 52))
            placeholder = true
        } else {
            val adPlacement = LoadedAdPool.Session.instance().findAd(loader.adSlot)
            if (adPlacement != null) {
                AdLog.logError(
                    logLevel,
                    logTag,
                    StringCipher.decode(byteArrayOf(), 36) + adPlacement.adId
                )
                // A pooled ad completes the task without a new load: bind it, report LOAD_SUCCESS
                // then LOAD_END, then move to the next loader. isTask is true here, so the
                // fallback stays allowed if the queue is now empty.
                loader.bindAd(adPlacement)
                loader.notifyStatus2(AdStatus.LOAD_SUCCESS)
                loader.notifyStatus2(AdStatus.LOAD_END)
                requestLoad(isTask)
                placeholder = false
            } else {
                AdLog.logError(logLevel, logTag, StringDecryptorRoot.decrypt(byteArrayOf(), 179))
                placeholder = true
            }
        }

        AdLog.logError(
            logLevel,
            logTag,
            StringCipher.decode(byteArrayOf(), 253) + placeholder
                    + StringDecryptorRoot.decrypt(byteArrayOf(), 218) + loading.get()
        )
        if (placeholder) {
            // One load at a time: a task goes back into the queue for the running load's LOAD_END
            // to pull, while a non-task loader is failed with ERROR at once.
            if (loading.get()) {
                AdLog.logError(
                    logLevel,
                    logTag,
                    StringDecryptorRoot.decrypt(byteArrayOf(), 132)
                )
                if (isTask) {
                    adQueue.queue.add(loader)
                } else {
                    loader.notifyStatus2(AdStatus.ERROR, StringCipher.decode(byteArrayOf(), 150))
                }
                return
            }
            val adPlacement = loader.adSlot
            AdLog.logError(
                logLevel,
                logTag,
                StringDecryptorRoot.decrypt(byteArrayOf(), 143) + adPlacement
            )
            // A SessionLoader is refused only when the current entry exists, has the slot's type
            // and the session blocks the slot; it then reports LOAD_FAILED and LOAD_END and
            // resumes the queue with the fallback off. In every other case it loads like any other
            // loader.
            if (loader is SessionLoader) {
                val entryAdSlotHolder = AdCache.instance().currentEntry()
                if (!(entryAdSlotHolder != null && entryAdSlotHolder.hasType(adPlacement))
                    || !LoadedAdPool.Session.instance().isBlocked(
                        adPlacement
                    )
                ) {
                    iLoad(adPlacement, logLevel, loader)
                } else {
                    AdLog.logError(
                        logLevel,
                        logTag,
                        StringCipher.decode(byteArrayOf(), 242)
                    )
                    loader.notifyStatus2(AdStatus.LOAD_FAILED, StringDecryptorRoot.decrypt(byteArrayOf(), 132))
                    loader.notifyStatus2(AdStatus.LOAD_END)
                    requestLoad(false)
                }
            } else {
                iLoad(adPlacement, logLevel, loader)
            }
        }
    }

    /**
     * Wraps a loader so that the callback registered for the native load forwards each status to
     * both the base CachedAdLoader and the wrapped loader, then drives the queue.
     */
    inner class StatusCallback(val ad: AdLoadCallback) :
        CachedAdLoader(ad.adSlot) {

        // 回调广告加载状态
        override fun notifyStatus(call: AdStatus, pid: String) {
            super.notifyStatus(call, pid)
            ad.notifyStatus2(call, pid)
            when (call) {
                // A failed session load resumes only queued loaders; passing false keeps another
                // SessionLoader from being built at once.
                AdStatus.LOAD_FAILED -> {
                    if (ad is SessionLoader) {
                        requestLoad(false)
                    }
                }
                AdStatus.LOAD_END -> {
                    // The flag is cleared before requestLoad so the next tryLoad can start a load;
                    // the strategy's registry entry is set to null so the registry no longer holds
                    // this callback under that name.
                    loading.set(false)
                    val registry = AdSessionRegistry.instance()
                    val placementId = ad.adSlot.placementId
                    val strategyName = ADNative.getStrategyName(placementId)
                    if (!TextUtils.isEmpty(strategyName)) {
                        registry.callbacks.put(strategyName, null)
                    }
                    // The fallback is allowed again only when the inherited errorFlag is set and
                    // the wrapped loader is an AdLoadTask.
                    requestLoad(errorFlag.get() && ad is AdLoadTask)
                }
                else -> {}
            }
        }

    }

    /**
     * Starts one native load; loading is set before any other call, so a reentrant tryLoad sees
     * this placement as busy.
     */
    private fun iLoad(
        adSlot: AdSourceInfo,
        logLevel: LogLevel,
        loader: AdLoadCallback
    ) {
        loading.set(true)
        val priority = loader.priority
        val loadOrder = loader.loadOrder
        val builder = StringBuilder()
        SpanUtils.appendDecoded(byteArrayOf(), 244, builder, priority)
        AdLog.logError(
            logLevel,
            logTag,
            builder.append(StringCipher.decode(byteArrayOf(), 203)).append(loadOrder).toString()
        )
        val registry = AdSessionRegistry.instance()
        val placementId = adSlot.placementId
        val callback: CachedAdLoader = StatusCallback(loader)
        val strategyName = ADNative.getStrategyName(placementId)
        Log.i("ad-manager", " loadAD -- $strategyName")
        val error: AdLoadError
        if (!TextUtils.isEmpty(strategyName)) {
            // The callback is registered under the strategy name before loadAD is called, so it is
            // already in the registry when the load starts.
            registry.callbacks.put(strategyName, callback)
            // When both priority and loadOrder are zero or negative, the one-argument overload is
            // used; for example, priority 0 with loadOrder 3 takes the three-argument call.
            val sessionId = if (priority <= 0 && loadOrder <= 0) {
                ADManager.getInstance().loadAD(placementId)
            } else {
                ADManager.getInstance().loadAD(placementId, priority, loadOrder)
            }
            Log.i("ad-manager", " loadAD --   sessionId = $sessionId")
            // A non-negative sessionId means the load started; loading stays true until
            // StatusCallback gets LOAD_END.
            if (sessionId >= 0) {
                callback.startLoading()
                return
            }
            // Codes -1 through -5 get fixed messages; any other negative value, such as -7, gives
            // an error whose code is built from sessionId by SpanUtils.concat and whose other
            // fields are empty.
            error = when (sessionId) {
                -1 -> AdLoadError("-1", "no this position", "", "")
                -2 -> AdLoadError("-2", "ad is loading", "", "")
                -3 -> AdLoadError("-3", "max limit", "", "")
                -4 -> AdLoadError("-4", "can load sid is null", "", "")
                -5 -> AdLoadError("-5", "load placement is error", "", "")
                else -> AdLoadError(SpanUtils.concat(sessionId, ""), "", "", "")
            }
            Log.i(
                "ad-manager",
                SpanUtils.builderOf(" loadAD --   error \uff1a ").append(error.describe()).toString()
            )
        } else {
            // Without a strategy name, loadAD is never called and the result is the same -1 error
            // as an unknown position.
            error = AdLoadError("-1", "no this position", "", "")
        }
        // Every failure path ends here: the error goes to the callback, and then onLoadEnd ends
        // the attempt.
        callback.logAdDetails(null, error)
        callback.onLoadEnd()
    }

}
