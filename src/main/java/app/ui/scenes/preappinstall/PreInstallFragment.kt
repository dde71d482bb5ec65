/*
 * Fills a screen with a tracker's name, description, path and icon from the activity-scoped
 * AdLoadViewModel, points a finger hint at its button and sends taps to ClickListener. The hint is
 * shown at once if the button is already laid out; otherwise LayoutChangeListener shows it after
 * layout. Either way it is stored in fingerHint so that onDestroyView can hide it.
 * onCompleteCallback gets true on a tap or false when the tracker is not a ScreenFactory, and is
 * cleared after use.
 */
package app.ui.scenes.preappinstall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ads.scenes.ui.core.databinding.PreInstallBinding
import app.ads.popup.AdLoadViewModel
import app.news.popup.ScreenFactory
import app.ui.base.core.BaseBindingFragment
import app.screen.model.PairConsumer
import app.util.codec.StringDecoder
import com.tz.gg.zz.utils.FingerHelper
import androidx.lifecycle.ViewModelProvider
import app.util.codec.StringDecoder as TextDecoder

class PreInstallFragment : BaseBindingFragment<PreInstallBinding>() {

    /**
     * Scoped to the activity, so this fragment shares the same instance with the other fragments
     * of that activity.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdLoadViewModel::class.java)
    }

    val fingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 219),
            TextDecoder.decode(byteArrayOf(), 188),
            true,
            this
        )
    }

    var fingerHint: View? = null

    /**
     * The Boolean is true after a tap and false when the tracker can't be shown.
     */
    var onCompleteCallback: PairConsumer<Fragment, Boolean>? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PreInstallBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        val tracker = viewModel.tracker

        when (tracker) {
            is ScreenFactory -> {
                // 视图
                binding.nameView.text = viewModel.tracker.info.name
                binding.descView.text = viewModel.tracker.info.description
                binding.button.text = viewModel.tracker.info.path

                // 视图
                tracker.pageRef
                    .get()
                    ?.also {
                        binding.iconView.setImageDrawable(it.icon)
                        binding.pathView.text = it.path
                    }

                // 等待按钮布局完成
                val button = binding.button

                // Before layout the button's bounds aren't final, so the hint waits until the
                // layout changes.
                if (!button.isLaidOut || button.isLayoutRequested) {
                    button.addOnLayoutChangeListener(LayoutChangeListener(this))
                } else {
                    // 展示手指引导
                    if (isVisible) {
                        fingerHint = fingerHelper.show(
                            binding.container,
                            binding.button,
                            offsetY = 130f
                        )
                    }
                }
            }
            else -> {
                // Other tracker types fill nothing and report false straight away.
                onCompleteCallback?.accept(this, false)
                onCompleteCallback = null
            }
        }

        // 点击上报并回调
        binding.button.setOnClickListener(ClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the view stored in fingerHint, which is still null if the hint was never shown.
        fingerHelper.hide(fingerHint)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 234)
        }
    }
}
