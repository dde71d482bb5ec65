/*
 * Builds a lock-screen page from a data-bound layout: a Lottie animation, an icon with a settings
 * popup, battery and clock data, a pulsing message and an ad card. createBinding inflates the
 * layout, initLayout loads the animation, and onActivityCreated wires the rest once the binding
 * exists. Closing the ad clears its container through dismiss.
 */
package app.lock.news.screen

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.loader.impl.AdLoader
import app.analytics.throttle.EventDispatcher
import app.ui.base.core.BindingFragment
import app.battery.BatteryMonitor
import app.clock.DateTimeMonitor
import app.common.ext.CommonExt
import app.lifecycle.callbacks.ComponentLifecycleListener
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutRes
import app.lock.ui.databinding.EmptyScreenBinding
import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import app.ui.overlay.holder.ViewHostFactory
import app.widget.anim.PulseAnimator
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.codec.StringDecoder
import app.ui.base.core.binding

/**
 * 设计说明：
 * - 空锁屏。
 */
class EmptyScreenFragment : BindingFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same
     * DateTimeMonitor instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DateTimeMonitor::class.java)
    }

    companion object {
        init {
            // 类加载时解码一次，结果不使用
            StringDecoder.decode(byteArrayOf(), 19)
        }
    }

    override fun initLayout() {
        // The subscription is bound until destroy, so the composition is never set on a destroyed
        // fragment.
        LottieAnimObservable(LottieAnim(decodeChain(byteArrayOf(), 19, 124), ""))
            .bindLifecycle(bindUntilDestroy())
            .subscribeBy {
                this@EmptyScreenFragment.binding<EmptyScreenBinding>().lottieView.setComposition(it)
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passing false leaves the view unattached; the container only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutRes.ec__layout_empty_screen, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onEventDropped(decodeChain(byteArrayOf(), 15, 213))
        val ib = binding<EmptyScreenBinding>().iconView
        // Posting defers the popup until the icon is laid out, and the context check skips it if
        // the fragment was detached in the meantime.
        ib.post {
            ib?.let {
                if (context != null) {
                    val popup = EasyPopup()
                        .touchable(false)
                        .context(requireContext())
                        .layoutId(LayoutRes.cs__popupwindow_settings)
                        .focusable(true)
                        .initializer(CardScreenPopupInitializer(this@EmptyScreenFragment))
                        .dismissListener(DismissReenableListener(ib))
                    popup.show()
                    // The click listener gets this same popup and icon, so later taps act on this
                    // instance.
                    ib?.setOnClickListener(ToggleClickListener(popup, ib))
                }
            }
        }


        binding<EmptyScreenBinding>().viewModel = viewModel

        // Using the view lifecycle drops the observer when the view is destroyed, not only when
        // the fragment is.
        BatteryMonitor.sBatterySubject.observe(
            viewLifecycleOwner, ProgressObserver(this)
        )

        val pulseAnimator = PulseAnimator()
        pulseAnimator.duration = 2800L

        CommonExt.addLifecycleListener(viewLifecycleOwner.lifecycle, object :
            ComponentLifecycleListener {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
            }

            override fun onPause(owner: LifecycleOwner) {
                // The animator is attached to the message view only when the view pauses, using
                // the 2800 ms duration set above.
                pulseAnimator.attach(binding<EmptyScreenBinding>().messageView)
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The animator is nullable, so cancel is skipped when there is none.
                pulseAnimator.animator?.cancel()
            }
        })

        // The ad is tied to the fragment's lifecycle rather than the view's, and closing it runs
        // dismiss.
        AdLoader.getInstance().requestAdWithDefaults(
            decodeChain(byteArrayOf(), 11, 198),
            container = ViewHostFactory.wrap(binding<EmptyScreenBinding>().container),
            lifecycleOwner = this,
            events = AdViewHolder(),
            closeListener = { dismiss() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<EmptyScreenBinding>().messageView.text = StringDecoder.decode(byteArrayOf(), 137)
    }

    /** The ad card was closed: it leaves the screen. */
    private fun dismiss() {
        binding<EmptyScreenBinding>().container.removeAllViews()
    }

}

/**
 * 从末尾起将每个字节与前一字节异或，首字节与 [key] 异或，再按 UTF-8 转为字符串。
 */
private fun decodeChain(bytes: ByteArray, lastIndex: Int, key: Int): String {
    // Decodes in place and overwrites the caller's array. Working from the end means each byte is
    // XORed with its still-unchanged neighbour: for {5, 6, 3} and key 1 the steps are 3 xor 6 = 5,
    // then 6 xor 5 = 3, then 5 xor 1 = 4, which gives {4, 3, 5}.
    var index = bytes.size - 1
    while (index >= 1) {
        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        index--
    }
    // The guard avoids indexing a zero-length array. Only the low eight bits of key affect the
    // byte.
    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
