/*
 * Forwards ad calls to an optional AdResolver kept in the value inherited from ValueHolder, so
 * callers need not check whether one is set. Every load and request helper builds an AdRequest and
 * ends in showAd, which logs the request and hands the resolver the caller's consumer wrapped in
 * ChainedConsumer. With no resolver, requestAd and showAd send an ERROR AdEntry to the consumer
 * and return false or null, while onToggle and isCached log and return false. All companion
 * accessors return one lazily created instance.
 */
package app.ad.loader.impl

import app.screen.model.ValueConsumer
import app.api.ValueHolder
import app.ui.overlay.holder.ActivityHost
import app.ui.overlay.holder.ViewGroupHost
import app.ui.overlay.host.Presenter
import app.ui.overlay.host.ViewHost
import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.ui.overlay.render.ViewFactory
import app.util.codec.StringDecoder as StringCodec
import android.app.Activity
import android.view.ViewGroup
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import app.util.codec.StringDecoder

/**
 * The private constructor leaves the companion's Lazy as the only way to get an instance; each
 * method reads value afresh, so the resolver used is whatever is held at call time.
 */
class AdLoader private constructor() : ValueHolder<AdResolver?>(), AdResolver {

    /**
     * 处理Toggle
     */
    override fun onToggle(z: Boolean): Boolean =
        value?.onToggle(z) ?: AdConfig.logError(
            StringDecoder.decode(
                byteArrayOf(),
                90
            ), StringCodec.decrypt(byteArrayOf(), 92)
        ).let { false }

    /**
     * Every accessor reads the same Lazy, created on first use under lazy's default synchronized
     * mode, so all of them return one object.
     */
    companion object {
        // 延迟创建的单例
        private val instanceLazy: Lazy<AdLoader> = lazy {
            AdLoader()
        }

        init {
            // The decoded result is discarded; this call runs once, when the companion is
            // initialized.
            StringCodec.decrypt(byteArrayOf(), 76)
        }

        fun getInstance(): AdLoader {
            return instanceLazy.value
        }

        // the other names callers give the façade
        @get:JvmName("instanceValue")
        val instance: AdLoader get() = instanceLazy.value

        fun getManager(): AdLoader = instanceLazy.value

        fun get(): AdLoader = instanceLazy.value

        /**
         * JvmStatic lets Java call AdLoader.manager() directly instead of going through Companion.
         */
        @JvmStatic
        fun manager(): AdLoader = instanceLazy.value
    }


    override fun requestAd(
        placementId: String,
        before: ValueConsumer<AdEntry<AdRequest?>?>
    ): Boolean {
        // The placement id is appended to the logged message before the resolver, if any, is
        // asked.
        AdConfig.logError(
            StringDecoder.decode(
                byteArrayOf(),
                132
            ), StringCodec.decrypt(
                byteArrayOf(),
                32
            ) + placementId
        )
        // let { false } swaps the Unit from accept for the false result, so without a resolver the
        // consumer is told ERROR and the caller gets false.
        return value?.requestAd(placementId, before)
            ?: before.accept(
                AdEntry(
                    AdRequest(placementId),
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(), 127)
                )
            ).let { false }
    }

    /**
     * Requests an ad; its result is only logged ([SingletonConsumer]).
     *
     * @param placementId ID of the ad placement to load
     * @return the result of [requestAd]
     */
    fun loadAdDefault(placementId: String): Boolean {
        // The bound reference is wrapped in a ValueConsumer to fit requestAd's parameter type.
        return requestAd(placementId, ValueConsumer(SingletonConsumer.INSTANCE::accept))
    }

    fun loadAd(
        placementId: String,
        host: ViewHost,
        owner: LifecycleOwner,
        before: ValueConsumer<in AdRequest>,
        result: ValueConsumer<in AdEntry<AdRequest>?>
    ): Presenter? {
        val req = AdRequest(placementId, owner)
        // before sees the request ahead of showAd, so it can set mutable fields such as width and
        // height before they are passed on.
        before.accept(req)
        return showAd(req, host, result)
    }

    fun loadAdInActivity(
        placementId: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        result: ValueConsumer<in AdEntry<AdRequest>?>
    ): Presenter? {
        // Same path as loadAd without a before hook, with the Activity wrapped as an ActivityHost.
        return showAd(
            AdRequest(placementId, lifecycleOwner),
            ActivityHost(activity),
            result
        )
    }

    fun loadAdIntoView(
        placementId: String,
        viewGroup: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        result: ValueConsumer<in AdEntry<AdRequest>?>
    ): Presenter? {
        // As loadAdInActivity, but the host is a ViewGroupHost around viewGroup.
        return showAd(AdRequest(placementId, lifecycleOwner), ViewGroupHost(viewGroup), result)
    }

    /**
     *  使用默认参数加载广告
     *
     * @return 广告展示对象，无可用实现时为 null
     */
    fun requestAdWithDefaults(
        placementId: String,
        host: ViewHost,
        owner: LifecycleOwner? = null,
        factory: ViewFactory? = null,
        width: Int = 320,
        height: Int = 0,
        result: ValueConsumer<in AdEntry<AdRequest>?>
    ): Presenter? {
        val req = AdRequest(placementId, owner, factory)
        // Width and height are set after construction, so a caller that passes neither sends width
        // 320 and height 0.
        req.width = width
        req.height = height
        return showAd(req, host, result)
    }

    /** The flow pages' form: each status of the ad [adKey] shown in [host] goes to [callback]. */
    fun requestAdWithDefaults(
        adKey: String,
        host: ViewHost,
        lifecycleOwner: LifecycleOwner?,
        holderStrategy: ViewFactory? = null,
        callback: ValueConsumer<AdStatus>
    ): Presenter? = requestAdWithDefaults(adKey, host, lifecycleOwner, holderStrategy,
        result = ValueConsumer { callback.accept(it?.status ?: AdStatus.ERROR) })

    /** The lock screens' form: the ad [adKey] in [container], its card drawn by [events]; [closeListener] runs when the ad is closed. */
    fun requestAdWithDefaults(
        adKey: String,
        container: ViewHost,
        lifecycleOwner: LifecycleOwner?,
        closeListener: () -> Unit,
        events: ViewFactory?
    ): Presenter? = requestAdWithDefaults(adKey, container, lifecycleOwner, events,
        result = ValueConsumer { if (it?.status == AdStatus.CLOSE) closeListener() })

    /** The video page's form: each result of the ad [blockId] shown in [host] goes to [callback]. */
    fun requestAdWithDefaults(
        blockId: String,
        host: ViewHost,
        lifecycleOwner: LifecycleOwner?,
        adViewHolder: ViewFactory?,
        callback: (AdEntry<AdRequest>) -> Unit
    ): Presenter? = requestAdWithDefaults(blockId, host, lifecycleOwner, adViewHolder,
        result = ValueConsumer { entry -> entry?.let(callback) })

    override fun isCached(placementId: String): Boolean {
        // With no resolver this logs and answers false, so a missing resolver reads the same as an
        // uncached placement.
        return if (value == null) {
            AdConfig.logError(
                StringDecoder.decode(
                    byteArrayOf(),
                    42
                ), StringCodec.decrypt(byteArrayOf(), 197)
            )
            false
        } else value!!.isCached((placementId))
    }

    override fun showAd(
        request: AdRequest,
        host: ViewHost,
        result: ValueConsumer<in AdEntry<AdRequest>?>
    ): Presenter? {
        // The request's string form is appended to the log message.
        AdConfig.logError(
            StringCodec.decrypt(
                byteArrayOf(),
                91
            ), StringDecoder.decode(byteArrayOf(), 74) + request
        )
        // The fallback calls result before returning null, so the caller sees the ERROR entry
        // before showAd returns.
        return if (value == null) {
            result.accept(
                AdEntry(
                    request,
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(), 34)
                )
            )
            null
        } else value!!.showAd(request, host, ChainedConsumer(result))
    }


}
