/*
 * Displays a pre-scene screen whose icon, texts and button label come from the tracker of an
 * activity-scoped AdLoadViewModel, with a finger hint pointing at the button. A callback set
 * through create2 receives the fragment and the tracker's enabled flag either on a button click or
 * after the configured delay, whichever comes first. Each path nulls the callback afterward, so it
 * fires at most once. The hint is shown at once if the button is already laid out; otherwise
 * LayoutChangeListener shows it, and onDestroyView hides it.
 */
package app.ui.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.app.recents.lifecycle.module.databinding.SceneBinding
import app.ads.popup.AdLoadViewModel
import app.ui.base.core.TypedBindingFragment
import app.screen.model.PairConsumer
import app.util.codec.StringDecoder as TextDecoder

import com.tz.gg.zz.utils.FingerHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.util.codec.StringDecoder
import app.ui.base.core.binding

class PreSceneFragment : TypedBindingFragment() {
    companion object {
        /**
         * The callback must be set here before the fragment first becomes visible; otherwise
         * neither the click nor the timer has anything to call.
         */
        fun create2(callback: PairConsumer<Fragment, Boolean>) =
            PreSceneFragment().also {
                it.resultCallback = callback
            }
    }

    val viewModel by lazy {
        // 通过 ViewModelProvider 获取 AdLoadViewModel 实例，绑定到当前 Fragment 所属的 Activity 的生命周期
        // 无论哪个 Fragment 获取都是同一个 ViewModel
        ViewModelProvider(requireActivity()).get(AdLoadViewModel::class.java)
    }

    val fingerHelper by lazy {
        FingerHelper(
            TextDecoder.decode(byteArrayOf(), 61),
            StringDecoder.decode(byteArrayOf(), 191),
            true,
            this
        )
    }

    /**
     * This holds the view returned by show and is handed back to hide in onDestroyView. It stays
     * null if the hint was never shown.
     */
    var fingerHelperView: View? = null

    var resultCallback: PairConsumer<Fragment, Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        return SceneBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because fingerHelper is lazy, this line creates the helper if it was never used.
        fingerHelper.hide(fingerHelperView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val binding = binding<SceneBinding>()
        binding.iconView.setImageResource(viewModel.tracker.iconResId())
        binding.titleView.text = viewModel.tracker.content().title
        binding.subtitleView.text = viewModel.tracker.content().subtitle
        val buttonView = binding.actionButton
        buttonView.text = viewModel.tracker.content().buttonText
        // 按钮已完成布局时直接显示，否则在下一次布局后再显示
        if (buttonView.isLaidOut && !buttonView.isLayoutRequested) {
            if (isVisible) {
                fingerHelperView = fingerHelper.show(
                    container = binding.container,
                    targetView = buttonView,
                    size = 130f
                )
            }
        } else {
            buttonView.addOnLayoutChangeListener(LayoutChangeListener(this))
        }
        // 添加按钮点击事件
        binding.actionButton.setOnClickListener(ClickListener(this))
        viewScope.launch {
            // 等待配置中指定的延迟秒数
            delay(viewModel.config.delaySeconds * 1000L)
            val enabled = viewModel.tracker.content().enabled
            resultCallback?.accept(this@PreSceneFragment, enabled)
            // 移除回调引用
            resultCallback = null
        }
    }
}
