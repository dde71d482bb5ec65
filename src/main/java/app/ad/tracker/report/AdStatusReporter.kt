/*
 * Copies ad lifecycle events onto an ADParam: each status is logged, and the matching load, open
 * or close state is set on the param. A request's slot id is also written into the param as its
 * position name. The param's platform name is matched case-insensitively against decoded strings
 * to pick an AdSource. Availability checks are passed to the AdCache source checker.
 */
package app.ad.tracker.report

import app.ad.loader.impl.AdConfig
import app.ad.loader.impl.AdCache
import ad.source.request.AdSourceInfo
import ad.source.request.AdRequest
import app.ad.base.common.config.AdLog
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import app.util.codec.StringDecoder

/**
 * 将广告状态同步到 ADParam，并按平台名识别广告来源
 */
object AdStatusReporter {
    @JvmStatic
    fun reportStatus(param: ADParam, status: AdStatus) {
        AdLog.logError(AdConfig, StringDecryptorRoot.decrypt(byteArrayOf(), 56), StringDecryptorRoot.decrypt(byteArrayOf(), 247) + status)
        // Any status other than loaded, shown or closed is only logged and leaves the param
        // unchanged.
        when (status) {
            AdStatus.AD_LOADED -> param.setStatusLoadSuccess()
            AdStatus.AD_SHOWN -> param.setStatusOpened()
            AdStatus.AD_CLOSED -> param.setStatusClosed()
            else -> Unit
        }
    }

    /** Binds the request's page to the SDK's ad it is given. */
    @JvmStatic
    fun bindAdInfo(param: ADParam?, request: AdRequest) {
        // A null param is skipped and nothing is set.
        param?.setPositionName(request.slotId)
    }

    /** A log line of an ad event. */
    @JvmStatic
    fun reportStatus(event: String, tag: String, message: String) {
        AdLog.logError(event, tag, message)
    }

    const val AD_SOURCE = "ad_source"

    @JvmStatic
    fun resolveAdSource(param: ADParam?): AdSource {
        val platformName = param?.platformName
        // The cases are checked in order and the first case-insensitive match wins; a platform
        // name that matches no decoded string falls through to UNKNOWN.
        return when {
            StringDecoder.decode(byteArrayOf(), 131).equals(platformName, ignoreCase = true) -> AdSource.GDT
            StringDecoder.decode(byteArrayOf(), 80).equals(platformName, ignoreCase = true) -> AdSource.HEAD_LINE
            StringDecoder.decode(byteArrayOf(), 115).equals(platformName, ignoreCase = true) -> AdSource.KUAISHOU
            StringDecoder.decode(byteArrayOf(), 202).equals(platformName, ignoreCase = true) -> AdSource.TOPON
            StringDecoder.decode(byteArrayOf(), 6).equals(platformName, ignoreCase = true) -> AdSource.BAIDU
            StringDecoder.decode(byteArrayOf(), 255).equals(platformName, ignoreCase = true) -> AdSource.SIGMOB
            StringDecryptorRoot.decrypt(byteArrayOf(), 228).equals(platformName, ignoreCase = true) -> AdSource.MTG
            else -> AdSource.UNKNOWN
        }
    }

    @JvmStatic
    fun isAvailable(sourceInfo: AdSourceInfo): Boolean {
        // If the cache has no source checker, the source counts as unavailable.
        val checker = AdCache.instance.sourceChecker() ?: return false
        return checker.hasType(sourceInfo)
    }
}
