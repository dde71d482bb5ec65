/*
 * Shows the splash ad screen and reports its outcome as a numeric code through btnObserver. Once
 * the activity is created, it records an event and arms a five-second timeout that reports -3. It
 * then attaches a DialogVisibilityObserver to AdCache's entries, scoped to the view lifecycle.
 * dismissIfAttached removes the fragment, and SceneInfo calls it on statuses 6 and 7.
 */
package app.splash

import app.util.codec.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.loader.impl.AdCache
import app.analytics.throttle.EventDispatcher
import app.ui.base.core.BindingFragment
import app.base.kit.core.frame.scope.SplashScope
import app.core.log.Logs
import app.core.log.isLoggable as isLogEnabled
import app.ui.databinding.FetchConfigBlock
import com.dn.vi.app.scaffold.BtnInterfaceObserver

/**
 * 开屏广告片段
 */
class SplashAdFragment : BindingFragment() {

    /**
     * Created on first use and then kept for the fragment's lifetime, so the timeout and SceneInfo
     * report through the same observer.
     */
    val btnObserver by lazy { BtnInterfaceObserver(this) }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return FetchConfigBlock.inflate(
            layoutInflater,
            container,
            false
        )
    }

    /**
     * Holds the handle returned by startTimeout and is internal, so other code in the module can
     * reach it.
     */
    internal var job: SplashScope.TimeoutHandle? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 100))

        val scope = getScope()
        val timeoutScope = SplashScope(scope)
        val timeoutRunnable = Runnable {
            if (isLogEnabled(1)) {
                val message =
                    StringDecoder.decode(byteArrayOf(), 117).toString()
                Logs.debug(message)
            }
            btnObserver.notifyResult(-3)
        }

        // 5 秒内未结束则执行超时回调
        job = timeoutScope.startTimeout(5000L, timeoutRunnable)

        val dataInjector = AdCache.instance.entries
        dataInjector.observe(
            viewLifecycleOwner,
            DialogVisibilityObserver<Any>(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * 辅助方法：如果 Fragment 已 Attach，则 Dismiss
     */
    fun dismissIfAttached() {
        // 未关联 FragmentManager 时 parentFragmentManager 会抛出异常
        val fm = try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }

        if (fm != null) {
            // commitAllowingStateLoss lets the removal go through even after the host's state has
            // been saved, where commit would throw.
            fm.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
    }

    companion object
}
