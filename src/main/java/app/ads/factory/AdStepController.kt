package app.ads.factory

import OOO0O00.oOOoo00O.OO00000
import app.ad.loader.impl.AdLoader
import app.analytics.throttle.EventDispatcher
import popup.flow.scenes.FlowPopupArgs

class AdStepController : OO00000() {

    lateinit var flowParams: FlowPopupArgs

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

        if (adKey.isNullOrEmpty()) return
        AdLoader.instance.loadAdDefault(adKey)

    }

    fun reportEvent(eventType: String) {
        EventDispatcher.broadcast(
            eventType, lazyAdManager
        )
    }
}
