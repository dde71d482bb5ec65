/*
 * Base for ad sessions that turns lifecycle events into AdStatus callbacks delivered on the
 * Android main thread. A caller passes a status and an optional reason to dispatchStatus. It wraps
 * them, with this loader, in an AdStatusHandler and either runs it at once or posts it through
 * mainHandler. notifyStatus is an empty open hook that subclasses can override. startTime and the
 * atomic flags are shared state for subclasses, and elapsedMillis measures the time since
 * construction for log lines.
 */
package ad.manager.callback

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.util.codec.StringDecoder as StringDecryptor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告加载基类
 * 提供统一的事件回调机制和生命周期状态管理
 */
abstract class AdLoader : AdSessionRoot() {

    // -------------------------------------------------------------------------
    // 常量
    // -------------------------------------------------------------------------

    private companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 58)
        }

        const val EMPTY_REASON: String = ""
    }

    /**
     * Bound to the main looper, so posted tasks run on the UI thread no matter which thread called
     * dispatchStatus.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // -------------------------------------------------------------------------
    // 状态
    // -------------------------------------------------------------------------

    /** 创建时间戳（毫秒） */
    val startTime = System.currentTimeMillis()

    init {
        // 默认状态，未被使用
        val status = AdStatus.NORMAL
    }

    // 广告生命周期事件标记
    val loadedFlag    = AtomicBoolean(false)
    /**
     * Every flag starts false, and AtomicBoolean lets callback threads read and set them without
     * extra locking.
     */
    val closedFlag    = AtomicBoolean(false)
    val errorFlag     = AtomicBoolean(false)
    val rewardedFlag  = AtomicBoolean(false)

    // 内部事件标记
    var shownFlag    = AtomicBoolean(false)
    var clickedFlag  = AtomicBoolean(false)
    var rewardFlag   = AtomicBoolean(false)
    var finishedFlag = AtomicBoolean(false)
    var destroyedFlag = AtomicBoolean(false)

    // -------------------------------------------------------------------------
    // 核心机制
    // -------------------------------------------------------------------------

    /**
     * 广告事件回调入口
     *
     * 根据当前线程状态决策执行时机：
     *  - 主线程：直接调用
     *  - 其他线程：切换至主线程分发
     */
    fun dispatchStatus(adStatus: AdStatus, reason: String = EMPTY_REASON) {
        val task = AdStatusHandler(adStatus, this, reason)

        // Comparing loopers detects the main thread. There the handler runs synchronously, before
        // dispatchStatus returns; on any other thread the task is queued and runs later on the
        // main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.accept(true)
        } else {
            mainHandler.post(AdLoadRunnable(task))
        }
    }

    /**
     * 计算自创建以来的耗时（毫秒）
     *
     * 用于链路日志记录。
     */
    fun elapsedMillis(): Long = System.currentTimeMillis() - startTime

    /** 状态回调钩子，默认不做处理 */
    open fun notifyStatus(adStatus: AdStatus, reason: String = "") {
    }
}
