// Stand-in for the Baidu mobads SDK's content (CPU) feed (not served). The SDK fetches news and
// ad items from Baidu's servers, which can't be had here: a load reports, on the main thread, that
// no content was delivered (onAdError), as the SDK does without a connection.
package com.baidu.mobads.sdk.api

import android.content.Context
import android.os.Handler
import android.view.View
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

    private var request: CPUAdRequest? = null
    private var timeoutMillis = 0

    fun setRequestParameter(request: CPUAdRequest) {
        this.request = request
    }

    fun setRequestTimeoutMillis(millis: Int) {
        timeoutMillis = millis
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

/** One content or ad item of the CPU feed, as the SDK hands it to [NativeCPUManager.CPUAdListener.onAdLoaded]. */
interface IBasicCPUData {
    val type: String
    val title: String
    val author: String
    val updateTime: String
    val brandName: String?
    val contentClickUrl: String
    val imageUrls: List<String>?
    val smallImageUrls: List<String>?
    val thumbUrl: String

    /** Opens the item's landing page. */
    fun handleClick(view: View)

    /** Reports that the item's row was shown. */
    fun onImpression(view: View)

    /**
     * Registers an item's row: the row counts as shown, and a click on one of its [clickViews] or [creativeViews]
     * opens the item; [listener] hears both.
     */
    fun registerViewForInteraction(view: View, clickViews: List<View>, creativeViews: List<View>, listener: InteractionListener) {
        onImpression(view)
        listener.onShown(view)
        (clickViews + creativeViews).forEach { v ->
            v.setOnClickListener {
                handleClick(it)
                listener.onClicked(it)
            }
        }
    }

    /** The app's listener of a registered row. */
    interface InteractionListener {
        fun onShown(view: View)
        fun onClicked(view: View)
    }
}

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
