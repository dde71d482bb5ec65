/*
 * Shows a result screen with a Lottie animation and title and subtitle text from the
 * AdLoadViewModel tracker. When first visible it broadcasts an event with the config map through
 * EventDispatcher, and after config.delaySeconds it invokes dismissCallback with true; another
 * event is broadcast when the view is destroyed. The view model is scoped to the host activity, so
 * config and tracker are shared with that activity's other fragments.
 */
package app.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.analytics.throttle.EventDispatcher
import app.ads.popup.AdLoadViewModel
import app.ads.scenes.ui.res.databinding.NfFragmentScenesResultBinding
import app.ui.base.core.TypedBindingFragment
import app.common.callback.api.AdScheduler
import app.util.codec.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.base.core.binding

class ScenesResultFragment : TypedBindingFragment() {

    companion object {
        init {
            // 逐字节异或还原字符串，结果未被使用
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (48 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    /**
     * 延迟结束后回调一次，之后置空
     */
    @JvmField
    var dismissCallback: AdScheduler<Fragment, Boolean>? = null

    val viewModel: AdLoadViewModel by lazy {
        // Because the provider is built on the activity, this returns the activity's instance,
        // which outlives this fragment's view.
        ViewModelProvider(requireActivity()).get()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesResultBinding.inflate(inflater, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 逐字节异或还原字符串
        val bs = byteArrayOf()
        // Walks from the last index down so each byte is combined with its neighbour before that
        // neighbour is changed; the first byte is then combined with a fixed constant.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (212 xor bs[0].toInt()).toByte()
        EventDispatcher.broadcast(String(bs, Charsets.UTF_8), viewModel.config.toMap())
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // 上报事件，事件名逐字节异或还原
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (182 xor bs[0].toInt()).toByte()
        EventDispatcher.broadcast(String(bs, Charsets.UTF_8), viewModel.config.toMap())
        // 延迟后触发回调
        getViewScope().launch {
            // Seconds become milliseconds, e.g. 3 gives 3000 ms; a value of 0 fires the callback
            // at once.
            delay(viewModel.config.delaySeconds * 1000L)
            dismissCallback?.invoke(this@ScenesResultFragment, true)
            // Cleared after the call so any later run of this block finds null and does nothing.
            dismissCallback = null
        }
        binding<NfFragmentScenesResultBinding>().lottieView.run {
            setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 232))
            setAnimation(StringDecoder.decode(byteArrayOf(), 131))
            playAnimation()
        }

        // The message's headline and label fill the title and subtitle views.
        val message = viewModel.tracker.getMessage()
        binding<NfFragmentScenesResultBinding>().titleView.text = message.headline
        binding<NfFragmentScenesResultBinding>().subtitleView.text = message.label
    }
}
