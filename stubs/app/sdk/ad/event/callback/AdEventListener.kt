package app.sdk.ad.event.callback

import app.mediation.session.registry.AdLoadError
import com.vimedia.ad.common.ADParam

/** Stand-in for the vimedia ad SDK's show listener of an ad it presents itself. */
interface AdEventListener {
    fun onAdShown(adParam: ADParam)
    fun onAdShowFailed(adParam: ADParam?, adLoadError: AdLoadError?)
    fun onAdClicked(adParam: ADParam)
    fun onAdClosed(adParam: ADParam)
    fun onAdRewarded(adParam: ADParam)
}
