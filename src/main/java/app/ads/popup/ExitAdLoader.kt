package app.ads.popup

import app.ad.loader.impl.AdLoader
import app.screen.model.ValueConsumer
import popup.flow.scenes.FlowPopupArgs

/** Loads the popup's exit ad ahead as its page closes, so the next page can show it at once. */
object ExitAdLoader {
    fun preload(adId: String?, params: FlowPopupArgs) {
        if (!adId.isNullOrEmpty() && !AdLoader.instance.isCached(adId)) AdLoader.instance.requestAd(adId, ValueConsumer { })
    }
}
