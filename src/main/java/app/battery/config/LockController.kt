/*
 * Gives callers one shared object for lock-screen state. observeLockState turns the session's
 * remote config into a Single that is true when its banner counts sum above zero, and it fails
 * when no config exists. The watcher is created once, on first use, from the application in
 * AppGraph.
 */
package app.battery.config

import android.content.Context
import android.content.Intent
import app.di.AppGraph
import app.online.config.SessionManager
import app.config.model.RemoteConfig2
import app.settings.prefs.PrefsStore
import com.tz.gg.zz.lock.LockScreenWatcher
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * 锁屏相关的共享状态与辅助方法：
 * - 锁屏开关与锁屏监听器
 * - 回调列表
 * - 最近一次展示时间的写入（传 true 时写 0，否则写当前时间）
 */
object LockController {
    /** The controller as its callers name it. */
    val instance: LockController get() = this

    init {
        // 逐字节与前一字节异或还原字符串（结果未使用）
        val bytes = byteArrayOf()
        // Walking downward keeps bytes[i-1] unmodified when it is used; an empty array skips both
        // the loop and the first-byte step.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (127 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    /**
     * @param c  Context
     * @param i  Intent
     */
    fun interface Receiver {
        fun onReceive(c: Context, i: Intent)
    }

    /** A receiver, as the popup's lock-broadcast listener (`app.ads.popup.ReceiverCoordinator`) names it. */
    fun interface ActionReceiver : Receiver

    @JvmField
    val receivers: CopyOnWriteArrayList<Receiver> = CopyOnWriteArrayList()

    /** Adds [receiver] to the [receivers] that the screen watcher hands each broadcast to. */
    fun registerReceiver(receiver: Receiver) {
        // addIfAbsent compares with equals, so adding the same receiver twice keeps a single
        // entry.
        receivers.addIfAbsent(receiver)
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
     * watcher, which LockServiceImpl.getSettings returns.
     */
    @JvmField
    val watcherLazy: Lazy<LockScreenWatcher> = lazy {
        LockScreenWatcher(
            AppGraph.baseAppComponent.application()
        )
    }

    /**
     * A null bannerPathList sums to 0 and gives false; counts of 0 and 3 give 3, so true.
     */
    object HasEntries : io.reactivex.rxjava3.functions.Function<RemoteConfig2, Boolean> {
        override fun apply(t: RemoteConfig2): Boolean {
            val items = t.bannerPathList
            return (items?.sumOf { it.count } ?: 0) > 0
        }
    }

    fun observeLockState(): Single<Boolean> {
        // The config is read when the method is called, not when the returned Single is
        // subscribed.
        val urlGroups = SessionManager
            .session
            ?.remoteConfig
        val chain: Observable<RemoteConfig2> = if (urlGroups != null) {
            ObservableJust(urlGroups)
        } else {
            // 逐字节与前一字节异或还原异常信息
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 0).toByte()
            ObservableError(
                io.reactivex.rxjava3.internal.functions.Functions.justSupplier(
                    NullPointerException(
                        String(bytes, Charsets.UTF_8)
                    )
                )
            )
        }

        // Element 0 of a one-item source is that item; an error source passes its error to the
        // subscriber, so map is skipped.
        return ObservableElementAtSingle(chain, 0L, null).map(
            HasEntries
        )
    }

    /**
     * Has the same type as observeLockState, but gives false without reading any config.
     */
    fun disabledState(): Single<Boolean> {
        return Single.just(false)
    }

    @JvmField
    val label: String = run {
        // 逐字节与前一字节异或还原字符串
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (223 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    /**
     * An ElapsedCheck given the stored 0 measures the gap from the epoch.
     */
    fun markLastShown(todayShown: Boolean) {
        val setTimestamp = if (todayShown) 0L else System.currentTimeMillis()
        PrefsStore.get().setTimestamp(setTimestamp)
    }

    /**
     * LockServiceImpl.isReady returns this; it starts true and nothing in this object changes it.
     */
    @JvmField
    var enabled: Boolean = true
}
