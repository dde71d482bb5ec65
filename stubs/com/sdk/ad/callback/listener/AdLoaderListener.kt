package com.sdk.ad.callback.listener

import app.mediation.session.registry.AdLoadError
import com.vimedia.ad.common.ADParam

/** Stand-in for the vimedia ad SDK's load listener of one strategy. */
interface AdLoaderListener {
    fun cacheAd(ad: ADParam?)
    fun logAdDetails(ad: ADParam?, error: AdLoadError?)
    fun onLoadEnd()
}
