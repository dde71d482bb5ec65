/*
 * Requests an ad from an AdProvider only while the network is reported as up. The request is
 * wrapped in a LoadRunnable and handed to a ListItem bound to the host lifecycle owner, and each
 * Int the provider emits is passed to the caller's callback. When the network is down it logs and
 * shows a short info toast with the network error text instead, and the callback is not called.
 */
package app.ad.countdown.dialog

import android.app.Application
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ad.lottery.countdown.R
import app.ad.lottery.countdown.network.NetworkState
import app.base.common.core.ad.AdProvider
import app.base.common.core.app.di.ListItem
import app.di.AppGraph.baseAppComponent
import app.core.log.Logs
import app.util.codec.StringDecoder as StringDecryptor
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR
import io.reactivex.rxjava3.kotlin.subscribeBy

class AdLoader(var host: LifecycleOwner) {
    val application: Application = baseAppComponent.application()

    var requester = ListItem(host)

    /**
     * Declared as an AdProvider extension, so it is called inside an AdLoader scope with a
     * provider as receiver; that receiver becomes the runnable's provider.
     */
    fun AdProvider.loadAd(lm: FragmentManager, holder: String, inT: (Int) -> Unit) {
        // Read once per call, so a later change in network state does not affect a request already
        // queued.
        val net = NetworkState.isNetOn
        if (net) {
            requester.execute(LoadRunnable(this, lm, holder, inT))
        } else {

            val logger = Logs.tag(StringDecryptor.decrypt(byteArrayOf(), 30))
            logger.log(StringDecryptor.decrypt(byteArrayOf(), 108))

            val text1 = application.getString(R.string.network_cnn_err)
            val appContext = baseAppComponent.application()
            Toasty.custom(
                appContext,
                text1,
                AppCompatResources.getDrawable(appContext, ToastyR.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(appContext, ToastyR.color.infoColor),
                ContextCompat.getColor(appContext, ToastyR.color.defaultTextColor),
                Toast.LENGTH_SHORT,
                true,
                true
            ).show()
        }
    }

    class LoadRunnable(val o: AdProvider, val lm: FragmentManager, val holder: String, val inT: (Int) -> Unit) : Runnable {
        override fun run() {
            // Only an onNext handler is supplied, so every emitted Int goes to inT and errors fall
            // to RxJava's default handling.
            o.requestAd(lm, holder).subscribeBy {
                inT(it)
            }
        }

    }

    companion object
}
