// Stand-in for the Baidu mobads SDK's content (CPU) feed (not served). The SDK fetches news and
// ad items from Baidu's servers, which can't be had here: a load reports, on the main thread, that
// no content was delivered (onAdError), as the SDK does without a connection.
package com.baidu.mobads.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper

class NativeCPUManager(
    private val context: Context,
    private val appSid: String,
    private val listener: CPUAdListener
) {
    interface CPUAdListener {
        fun onAdLoaded(apps: List<IBasicCPUData>)
        fun onDisLikeAdClick(i: Int, s: String?)
        fun onAdError(message: String?, reason: Int)
        fun onExitLp()
        fun onLpCustomEventCallBack(arg0: HashMap<String, Any>)
        fun onVideoDownloadFailed()
        fun onVideoDownloadSuccess()
    }

    fun loadAd(pageIndex: Int, channelId: Int, isShowAd: Boolean) {
        Handler(Looper.getMainLooper()).post {
            listener.onAdError("no content service for $appSid (channel $channelId, page $pageIndex)", ERROR_NO_SERVICE)
        }
    }

    companion object {
        /** The error code the stand-in reports: the content service can't be reached. */
        const val ERROR_NO_SERVICE = 1001
    }
}

/** One content or ad item of the CPU feed. */
interface IBasicCPUData

/** The font size of the SDK's landing pages. */
enum class CpuLpFontSize { REGULAR, LARGE, EXTRA_LARGE, XX_LARGE }

/** The SDK's permission switches. */
object MobadsPermissionSettings {
    @JvmStatic
    var readDeviceId = false
        private set

    @JvmStatic
    var appList = false
        private set

    @JvmStatic
    fun setPermissionReadDeviceID(allowed: Boolean) {
        readDeviceId = allowed
    }

    @JvmStatic
    fun setPermissionAppList(allowed: Boolean) {
        appList = allowed
    }
}
