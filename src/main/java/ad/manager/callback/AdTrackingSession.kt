/*
 * Implements AdEventListener for one ad id, logging each SDK event with the time since the session
 * was created and turning it into an AdStatus through dispatchStatus. Shown, clicked, closed and
 * rewarded callbacks map to SHOW_SUCCESS, CLICK, CLOSE and REWARD, and a timeout maps to ERROR
 * with a fixed reason. Show failures from onAdShowFailed and onAdReady emit SHOW_FAILED only while
 * shownFlag is still false, so a failure after shownFlag is set is logged but not dispatched.
 * closeSession and handleClick let the app raise CLOSE and CLICK itself.
 */
package ad.manager.callback

import app.ad.base.common.config.AdLog
import app.mediation.session.registry.AdLoadError
import app.sdk.ad.event.callback.AdEventListener
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder as BuilderDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import app.util.codec.StringDecoder as StringDecryptor

open class AdTrackingSession(val adId: String) : AdLoader(), AdEventListener {

    /**
     * The tag prefixes every log line from this session and ends with the ad id and a closing
     * bracket, so lines from different sessions can be told apart.
     */
    val tag = StringCipher.decode(byteArrayOf(), 43) + adId + "]"

    /**
     * Unlike onAdClosed, this lets the caller choose the reason sent with CLOSE; when none is
     * given, a decoded default is used.
     */
    fun closeSession(reason: String = StringDecryptor.decrypt(byteArrayOf(), 252)) {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 63)).append(elapsedMillis())
        AdLog.AdConfig.logError(tag, BuilderDecoder.appendDecoded(byteArrayOf(), 162, builder))
        dispatchStatus(AdStatus.CLOSE, reason)
    }

    override fun onAdShown(adParam: ADParam) {
        val builder = StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 36))
            .append(elapsedMillis())
        AdLog.AdConfig.logError(tag, BuilderDecoder.appendDecoded(byteArrayOf(), 135, builder))
        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    /**
     * adLoadError may be null; the safe call inside string concatenation then logs the text null
     * as the code.
     */
    override fun onAdShowFailed(adParam: ADParam?, adLoadError: AdLoadError?) {
        AdLog.AdConfig.logError(
            tag,
            StringCipher.decode(byteArrayOf(), 180) + elapsedMillis() +
                StringCipher.decode(byteArrayOf(), 217) + adLoadError?.errorCode()
        )

        // This guard stops a late failure from being reported over a show that shownFlag already
        // marks as done.
        if (!shownFlag.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    /** A click on the ad's view, as the app sees it. */
    fun handleClick(view: android.view.View? = null) {
        // This emits the same CLICK as onAdClicked; the view argument is not read.
        dispatchStatus(AdStatus.CLICK)
    }

    override fun onAdClicked(adParam: ADParam) {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 61)).append(elapsedMillis())
        AdLog.AdConfig.logError(tag, BuilderDecoder.appendDecoded(byteArrayOf(), 154, builder))
        dispatchStatus(AdStatus.CLICK)
    }

    override fun onAdClosed(adParam: ADParam) {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 46)).append(elapsedMillis())
        AdLog.AdConfig.logError(tag, BuilderDecoder.appendDecodedText(byteArrayOf(), 244, builder))
        dispatchStatus(AdStatus.CLOSE)
    }

    /**
     * It takes a non-null error and, like onAdShowFailed, logs its code and emits SHOW_FAILED only
     * while shownFlag is false.
     */
    fun onAdReady(adLoadError: AdLoadError) {
        AdLog.AdConfig.logError(
            tag,
            StringDecryptor.decrypt(byteArrayOf(), 162) + elapsedMillis() +
                StringDecryptor.decrypt(byteArrayOf(), 104) + adLoadError.errorCode()
        )

        if (!shownFlag.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onAdRewarded(adParam: ADParam) {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 136)).append(elapsedMillis())
        AdLog.AdConfig.logError(tag, BuilderDecoder.appendDecodedText(byteArrayOf(), 194, builder))
        dispatchStatus(AdStatus.REWARD)
    }

    override fun onTimeout() {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 77)).append(elapsedMillis())
        AdLog.AdConfig.logError(tag, BuilderDecoder.appendDecoded(byteArrayOf(), 200, builder))
        // Unlike the other SDK callbacks, a timeout passes an explicit decoded reason along with
        // ERROR.
        dispatchStatus(AdStatus.ERROR, StringCipher.decode(byteArrayOf(), 202))
    }
}
