/*
 * Tracks one ad source's load as a timed session. Construction starts the timeout, and each loader
 * callback logs the elapsed time under this slot's tag and reports a status. Ads that arrive and
 * pass the availability check are added to the shared LoadedAdPool. A load closes with LOAD_END on
 * either path: onLoadEnd stops the timer, and onTimeout reports the failure itself.
 */
package ad.manager.callback

import app.ad.core.impl.loader.task.LoadedAdPool
import app.ad.core.listener.click.AdLoader as NativeAdWrapper
import app.ad.tracker.report.AdStatusReporter
import app.ad.loader.impl.AdConfig
import ad.source.request.AdSourceInfo
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.mediation.session.registry.AdLoadError
import com.sdk.ad.callback.listener.AdLoaderListener
import app.util.codec.StringDecoder as StringBuilderSupport
import app.util.codec.StringDecoder as TextDecoder
import com.vimedia.ad.common.ADParam
import app.util.codec.StringDecoder

open class CachedAdLoader(
    val slot: AdSourceInfo,
    val timeoutMillis: Long = 30_000
) : AdSessionBase(), AdLoaderListener {

    /**
     * The prefix is followed by the slot's sourceId and a closing bracket, so every log line from
     * this loader names its source.
     */
    val tag = TextDecoder.decode(byteArrayOf(), 77) + slot.sourceId + "]"

    init {
        // The timer starts in init, so the countdown runs from construction, not from
        // startLoading.
        startTimer(timeoutMillis)
    }

    fun startLoading() {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 206)).append(elapsedMillis())
        AdConfig.logError(tag, StringBuilderSupport.appendDecoded(byteArrayOf(), 41, builder))
        notifyStatus(AdStatus.LOADING)
    }

    override fun cacheAd(ad: ADParam?) {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 227)).append(elapsedMillis())
        AdConfig.logError(tag, StringBuilderSupport.appendDecodedText(byteArrayOf(), 91, builder))
        // The loaded ad is kept in the shared cache under the slot's key
        if (ad != null && AdStatusReporter.isAvailable(slot)) {
            AdStatusReporter.reportStatus(ad, AdStatus.LOAD_SUCCESS)
            val wrapper = NativeAdWrapper(slot, ad)
            val cache = LoadedAdPool.instance()
            // getOrPut creates the list on the first ad for a slotKey. Later ads for the same key
            // are appended in arrival order, so several can wait under one key.
            cache.adsByKey.getOrPut(slot.slotKey) { mutableListOf() }.add(wrapper)
        }
        notifyStatus(AdStatus.LOAD_SUCCESS)
    }

    override fun logAdDetails(ad: ADParam?, error: AdLoadError?) {
        // A null ad logs only a fixed marker; otherwise position, type, strategy, platform, id and
        // ecpm are joined. A null error is concatenated as the text "null".
        AdConfig.logError(
            tag,
            TextDecoder.decode(byteArrayOf(), 230) + (if (ad == null) StringDecoder.decode(byteArrayOf(), 162) else StringDecoder.decode(byteArrayOf(), 231) +
            ad.positionName + TextDecoder.decode(byteArrayOf(), 170) + ad.type + TextDecoder.decode(byteArrayOf(), 200) +
            ad.strategyName + TextDecoder.decode(byteArrayOf(), 252) + ad.platformName + TextDecoder.decode(byteArrayOf(), 141) +
            ad.id + TextDecoder.decode(byteArrayOf(), 254) + ad.ecpm) + StringDecoder.decode(byteArrayOf(), 194) + error?.describe()
        )
    }

    override fun onLoadEnd() {
        val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 216)).append(elapsedMillis())
        AdConfig.logError(tag, StringBuilderSupport.appendDecoded(byteArrayOf(), 1, builder))
        // LOAD_FAILED is sent only while errorFlag reads false. LOAD_END and the timer cancel
        // follow every time.
        if (!errorFlag.get()) {
            notifyStatus(AdStatus.LOAD_FAILED)
        }
        notifyStatus(AdStatus.LOAD_END)
        cancelTimer()
    }

    fun logCallback(callbackInfo: AdLoadError) {
        AdConfig.logError(tag, TextDecoder.decode(byteArrayOf(), 117) + callbackInfo.describe())
    }

    override fun onTimeout() {
        AdConfig.logError(tag, TextDecoder.decode(byteArrayOf(), 217))
        // Unlike onLoadEnd, this path sends the failure through dispatchStatus with a reason
        // string and never checks errorFlag.
        dispatchStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 208))
        notifyStatus(AdStatus.LOAD_END)
    }
}
