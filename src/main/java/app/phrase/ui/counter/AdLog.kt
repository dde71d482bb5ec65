package app.phrase.ui.counter

import android.util.Log
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Logs the statuses of the ad that every fourth answer shows ([AdTriggerObserver]). */
class AdLog(private val observer: AdTriggerObserver) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        Log.i(AdTriggerObserver::class.java.simpleName, status.name)
    }
}
