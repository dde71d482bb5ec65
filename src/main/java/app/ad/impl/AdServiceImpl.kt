/*
 * Turns ad calls into work on the shared AdCache singleton: requestAd, isCached and showAd each
 * take its current entry set and look up the placement's source with find(id, 0). When the set or
 * the source is missing, requestAd and showAd send one ERROR AdEntry to the consumer and stop,
 * while isCached just returns false. Otherwise requestAd queues a SessionLoader on AdRequestQueue,
 * isCached asks LoadedAdPool, and showAd builds and shows an AdSession that it returns as the
 * Presenter. onToggle only flips native debug flags in debug builds.
 */
package app.ad.impl

import app.screen.model.ValueConsumer
import app.ad.loader.impl.AdCache
import app.core.log.Logs
import app.ad.loader.impl.AdResolver
import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.ui.overlay.host.Presenter
import app.ui.overlay.host.ViewHost
import ad.loader.AdRequestQueue
import app.ad.core.pipeline.loader.session.SessionLoader
import app.ad.core.impl.loader.task.LoadedAdPool
import app.util.codec.StringDecoder as KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.util.codec.StringDecoder

/** 广告服务实现 */
class AdServiceImpl : AdResolver {
    companion object {
        /** 超时时间 60秒 */
        private const val TIMEOUT_MILLIS = 60000L

        init {
            // 类加载时解码一次，结果未使用
            KeyDecoder.decrypt(ByteArray(0), 175)
        }
    }

    /**
     * The flag goes to both ADNative.setDebug and Utils.setDB as 1 or 0, and only when Logs.DEBUG
     * is set, so outside debug builds this does nothing and returns false.
     */
    override fun onToggle(enabled: Boolean): Boolean {
        if (Logs.DEBUG) {
            val value = if (enabled) 1 else 0
            ADNative.setDebug(value)
            Utils.setDB(value)
            return true
        }
        return false
    }

    /**
     * Returns true only when a load task was queued, and the result then arrives later through the
     * SessionLoader. A false return means one ERROR entry was already passed to consumer on this
     * call.
     */
    override fun requestAd(placementId: String, consumer: ValueConsumer<AdEntry<AdRequest?>?>): Boolean {
        val request = AdRequest(placementId)
        // A null entry set fails every placement, before the id is even looked up.
        val entries = AdCache.instance.currentEntry()
        if (entries == null) {
            Logs.logInfo(KeyDecoder.decrypt(ByteArray(0), 187), StringDecoder.decrypt(ByteArray(0), 44))
            val entry = AdEntry<AdRequest?>(request, AdStatus.ERROR,
                KeyDecoder.decrypt(ByteArray(0), 239))
            consumer.accept(entry)
            return false
        }

        // The second argument is always 0 in this class, so requestAd, isCached and showAd resolve
        // a placement to the same source.
        val source = entries.find(placementId, 0)
        if (source == null) {
            val tag = KeyDecoder.decrypt(ByteArray(0), 125)
            val logBuilder = StringBuilder()
            BuilderStrings.appendLabel(ByteArray(0), 118, logBuilder, placementId)
            Logs.logInfo(tag, BuilderStrings.buildLabel(ByteArray(0), 19, logBuilder))
            val messageBuilder = StringBuilder()
            BuilderStrings.appendMessage(ByteArray(0), 193, messageBuilder, placementId)
            val entry = AdEntry<AdRequest?>(request, AdStatus.ERROR,
                BuilderStrings.buildMessage(ByteArray(0), 55, messageBuilder))
            consumer.accept(entry)
            return false
        }

        val task = SessionLoader(request, source, consumer)
        // Overrides the loader's own timeout with 60000 ms.
        task.timeoutMillis = TIMEOUT_MILLIS
        AdRequestQueue.instance.enqueue(task)
        return true
    }

    /**
     * Only reads state and starts no loading, giving false for a missing set, an unknown placement
     * or a source not in LoadedAdPool.
     */
    override fun isCached(placementId: String): Boolean {
        val entries = AdCache.instance.currentEntry()
        if (entries == null) {
            Logs.logInfo(KeyDecoder.decrypt(ByteArray(0), 175), KeyDecoder.decrypt(ByteArray(0), 9))
            return false
        }

        val source = entries.find(placementId, 0)
        if (source == null) {
            Logs.logInfo(KeyDecoder.decrypt(ByteArray(0), 196), StringDecoder.decrypt(ByteArray(0), 209))
            return false
        }

        return LoadedAdPool.instance.contains(source)
    }

    /**
     * On either lookup failure, consumer gets one ERROR entry and the result is null.
     */
    override fun showAd(request: AdRequest, viewHost: ViewHost, consumer: ValueConsumer<in AdEntry<AdRequest>?>): Presenter? {
        val entries = AdCache.instance.currentEntry()
        if (entries == null) {
            Logs.logInfo(KeyDecoder.decrypt(ByteArray(0), 142), StringDecoder.decrypt(ByteArray(0), 30))
            val entry = AdEntry<AdRequest>(request, AdStatus.ERROR,
                StringDecoder.decrypt(ByteArray(0), 71))
            consumer.accept(entry)
            return null
        }

        val source = entries.find(request.id, 0)
        if (source == null) {
            Logs.logInfo(StringDecoder.decrypt(ByteArray(0), 249),
                BuilderStrings.buildLabel(ByteArray(0), 78, StringBuilder()
                    .append(KeyDecoder.decrypt(ByteArray(0), 215))
                    .append(request.id)))
            val entry = AdEntry<AdRequest>(request, AdStatus.ERROR,
                BuilderStrings.buildLabel(ByteArray(0), 214, StringBuilder()
                    .append(KeyDecoder.decrypt(ByteArray(0), 230))
                    .append(request.id)))
            consumer.accept(entry)
            return null
        }

        // A timeout of zero or less counts as unset and is written back into the caller's request.
        // It takes the per-type value from AdCache timeouts, so timeout 0 with no entry for
        // source.type becomes 5000.
        if (request.timeout <= 0) {
            request.timeout = AdCache.instance.timeouts[source.type] ?: 5000L
        }

        val session = AdSession(request, source, consumer)
        // The session shows into viewHost using the request's layoutId and is still returned so
        // the caller can hold it as the Presenter.
        session.show(viewHost, request.layoutId)
        return session
    }
}
