package app.landing.ui

import app.screen.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer: ValueConsumer<AdStatus> {

    override fun accept(t: AdStatus?) {
        // The status is only cast; no further handling is done.
        val adStatus = t as AdStatus?
    }
}
