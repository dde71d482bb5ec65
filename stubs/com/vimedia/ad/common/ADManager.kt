package com.vimedia.ad.common

import android.os.Handler
import android.os.Looper
import app.mediation.session.registry.AdSessionRegistry
import app.sdk.nativead.manager.NativeAdManager
import com.vimedia.ad.nat.NativeData
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the vimedia ad SDK's manager (the ad SDKs are not served). It loads any
 * non-empty position at once with a plain placeholder ad ("Ad" on a solid shape), and reports
 * the load to the load listener registered under the position's strategy and each status to
 * the param callback, as the SDK does. It decides nothing of the app's own logic.
 */
class ADManager private constructor() {

    /** The SDK's param status callback (the app's ad-state logger). */
    interface o00Ooo0o {
        fun oOO00Oo(param: ADParam, state: Int)
        fun oO0OoOo0(param: ADParam)
        fun o00Ooo0o(param: ADParam)
        fun ooO00(param: ADParam, result: ADDefine.ADResult, msg: app.mediation.session.registry.AdLoadError?)
    }

    var paramCallback: o00Ooo0o? = null
        private set

    private val ids = AtomicInteger(1)
    private val main = Handler(Looper.getMainLooper())

    fun setADParamCallback(callback: o00Ooo0o?) {
        paramCallback = callback
    }

    fun loadAD(position: String): Int = loadAD(position, 0, 0)

    /** Starts a load; a session id (>= 0), or -1 for no such position. */
    fun loadAD(position: String, priority: Int, order: Int): Int {
        if (position.isEmpty()) return -1
        val id = ids.getAndIncrement()
        main.post {
            val param = ADParam(id, position, ADNative.getStrategyName(position))
            param.setStatus(ADParam.ADItemStaus_Loading)
            NativeAdManager.getInstance().put(param, NativeData(param))
            param.setStatusLoadSuccess()
            val listener = AdSessionRegistry.instance().callbacks[param.strategyName]
            listener?.cacheAd(param)
            listener?.onLoadEnd()
        }
        return id
    }

    companion object {
        private val lazyInstance = lazy { ADManager() }

        @JvmStatic
        fun getInstance(): ADManager = lazyInstance.value
    }
}
