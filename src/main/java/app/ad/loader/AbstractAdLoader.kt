/*
 * Holds one ad request and its slot, and keeps the ad currently bound to them. bindAd stores the
 * ad, and for a non-null one calls cancelTimer and passes the ad's parameters and the request to
 * AdStatusReporter. On timeout it logs the elapsed time and dispatches ERROR. notifyStatus2
 * forwards any status to dispatchStatus. release cancels the timer and releases the bound ad.
 */
package app.ad.loader

import ad.manager.callback.AdTrackingSession
import app.core.log.Logs
import ad.source.request.AdRequest
import ad.source.request.AdSourceInfo
import app.ad.core.listener.click.AdLoader
import app.ad.tracker.report.AdStatusReporter
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as StringConcat
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.util.codec.StringDecoder as StringCipher

abstract class AbstractAdLoader(
    open val adContext: AdRequest,
    open val slot: AdSourceInfo,
) : AdTrackingSession(slot.slotName), AdLoadCallback {

    /**
     * Null until bindAd is called with an ad; release calls release on whatever is bound here.
     */
    var currentAd: AdLoader? = null


    override val adSlot: AdSourceInfo get() = slot

    override fun bindAd(nativeAd: AdLoader?) {
        Logs.i(
            StringCipher.decode(byteArrayOf(), 25),
            StringDecryptorRoot.decrypt(byteArrayOf(), 110) + nativeAd?.adId
        )
        currentAd = nativeAd
        // A null ad only clears currentAd: cancelTimer is not called, so a running timeout can
        // still fire.
        if (nativeAd != null) {
            cancelTimer()
            val adParam = nativeAd.adParam
            AdStatusReporter.bindAdInfo(
                adParam,
                adContext
            )
        }
    }

    /**
     * Runs the base timeout handling first, then reports the timeout as ERROR.
     */
    override fun onTimeout() {
        super.onTimeout()
        val errorMsg = StringDecryptorRoot.decrypt(byteArrayOf(), 126)
        Logs.i(
            tag,
            StringConcat.appendDecrypted(
                byteArrayOf(), 201,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 32)).append(elapsedMillis())
            )
        )
        dispatchStatus(AdStatus.ERROR, errorMsg)
    }

    /**
     * Subclasses override this to add cleanup and call it first.
     */
    open fun release() {
        cancelTimer()
        currentAd?.release()
    }

    override fun notifyStatus2(status: AdStatus, statusMsg: String) {
        dispatchStatus(status, statusMsg)
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 217)
        }
    }
}
