/*
 * ViewModel that preloads the ad named for a given step and broadcasts events carrying extras
 * built from flowParams, which must be assigned before either call.
 */
package app.ads.factory

import androidx.lifecycle.ViewModel
import app.ad.loader.impl.AdLoader
import app.analytics.throttle.EventDispatcher
import popup.flow.scenes.FlowPopupArgs

class AdStepController : ViewModel() {

    lateinit var flowParams: FlowPopupArgs

    /**
     * Built on the first reportEvent and reused after that, so later changes to flowParams are not
     * picked up.
     */
    private val lazyAdManager by lazy {
        flowParams.buildExtras()
    }

    fun loadStepAd(step: Int) {
        val adKey = when (step) {
            1 -> flowParams.stepAdName1
            2 -> flowParams.stepAdName2
            3 -> flowParams.stepAdName3
            4 -> flowParams.stepAdName4
            else -> ""
        }

        // Steps outside 1 to 4 map to an empty key, so they are skipped.
        if (adKey.isNullOrEmpty()) return
        AdLoader.instance.loadAdDefault(adKey)

    }

    fun reportEvent(eventType: String) {
        EventDispatcher.broadcast(
            eventType, lazyAdManager
        )
    }
}
