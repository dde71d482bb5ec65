/*
 * Wraps the ad SDK's native CPU manager for one placement and turns its callbacks into
 * Observables. Waiting requests sit in a FIFO queue; each load, empty or error callback polls the
 * oldest one and completes it, while the other callbacks only log. The manager is built lazily,
 * and the page number and landing-page font size are held here for the feed to read through
 * delegated properties.
 */
package feed.cpu.loader

import android.content.Context
import app.core.log.Logs
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.util.LinkedList

class CpuAdLoader(
    val context: Context,
    val placementId: String
) {

    /**
     * A getter, so the logger is looked up on every access.
     */
    val logger get() = Logs.AdScheduler.get(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 137))

    /**
     * A callback that arrives while this queue is empty is dropped, so a request has to be queued
     * before its load starts.
     */
    val pendingRequests = LinkedList<CpuRequest>()

    var pageNo: Int = 1

    var item: CpuLpFontSize = CpuLpFontSize.EXTRA_LARGE


    val adListener: NativeCPUManager.CPUAdListener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(apps: List<IBasicCPUData>) {
            // 广告加载回调，apps 广告物料信息列表
            logger.info(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 165) + apps.size)

            // An empty result still completes the oldest request, with an empty list, so its
            // subscriber is not left waiting.
            if (apps.isEmpty()) {
                val request = pollRequest() ?: return
                val empty = listOf<IBasicCPUData>()
                request.deliver(empty)
                return
            }
            val request = pollRequest() ?: return

            request.deliver(apps)
        }

        override fun onDisLikeAdClick(i: Int, s: String?) {
            // 反馈按钮点击回调
            logger.warn(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 44))
        }

        override fun onAdError(message: String?, reason: Int) {
            // Builds one message from the SDK's message, the reason code and the placement id,
            // then logs it and fails the oldest request with it.
            val error = StringBuilder().run {
                o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.oo0OoOOo(byteArrayOf(), 97, this, message)
                o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0000Oo(byteArrayOf(), 200, this, reason)
                append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 148))
                append(placementId)
                toString()
            }
            logger.error(error)

            val request = pollRequest() ?: return
            request.deliver(BaiduAdException(error))
        }

        override fun onExitLp() {
            // 退出详情页回调
            logger.warn(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 197))
        }

        override fun onLpCustomEventCallBack(arg0: HashMap<String, Any>) {
            // 落地页回调
            logger.warn(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 7))
        }

        override fun onVideoDownloadFailed() {
            logger.error(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 45))
        }

        override fun onVideoDownloadSuccess() {
        }
    }

    val managerLazy = lazy {
        // The manager gets adListener at construction, so its callbacks reach the queue above.
        NativeCPUManager(context, placementId, adListener).apply {
            // These static SDK settings run when the manager is first built, not when this loader
            // is constructed.
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }

    }

    val manager: NativeCPUManager by managerLazy

    /** The names the CPU feed (`app.cpu.list.AbstractCpuFeed`) reads: the landing-page font size, the SDK's manager, the last page asked for. */
    var fontSize: CpuLpFontSize by this::item
    val cpuManager: NativeCPUManager by this::manager
    var pageIndex: Int by this::pageNo

    init {
        logger.warn(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 195) + placementId + ")")
    }

    private fun pollRequest(): CpuRequest? {

        val request = synchronized(pendingRequests) {
            try {
                // poll returns null on an empty queue; the catch turns any other exception into
                // null too.
                pendingRequests.poll()
            } catch (e: Exception) {
                null
            }
        }

        if (null == request) {
            logger.debug(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 104))
        }

        return request
    }

    /**
     * A one-shot Observable: subscribing stores an Emitter, and deliver then emits one list and
     * completes, or emits an error; before subscription or after disposal, deliver does nothing.
     */
    class CpuRequest : Observable<List<IBasicCPUData>>() {

        var emitter: Emitter? = null

        fun deliver(data: List<IBasicCPUData>) {
            val emitter = this.emitter
            if (null != emitter && !emitter.isDisposed) {
                emitter.downstream.apply {
                    onNext(data)
                    onComplete()
                }
            }
        }

        fun deliver(error: Throwable) {
            val emitter = this.emitter
            if (null != emitter && !emitter.isDisposed) {
                emitter.downstream.onError(error)
            }
        }

        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            // A later subscribe replaces the stored emitter, so only the latest subscriber
            // receives results.
            val emitter = Emitter(observer)
            observer.onSubscribe(emitter)
            this.emitter = emitter
        }

        /**
         * MainThreadDisposable supplies the isDisposed flag that deliver checks.
         */
        inner class Emitter(
            val downstream: Observer<in List<IBasicCPUData>>
        ) : MainThreadDisposable(), Runnable {

            override fun onDispose() {
            }

            override fun run() {
            }
        }
    }
}
