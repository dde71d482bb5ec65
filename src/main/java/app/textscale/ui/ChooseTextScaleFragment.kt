/*
 * Shows a dialog where a three-position seek bar picks a text scale. onCreateView inflates the
 * binding, and ScaleSeekBarListener reaches it through getBinding. Each move applies the scale at
 * once through the ZoomState singleton, and confirming applies the final position again before
 * dismissing.
 */
package app.textscale.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.analytics.throttle.EventDispatcher
import app.base.ui.core.dialog.BaseDialogFragment
import app.common.ui.popup.PopupConfigurer
import app.databinding.ChooseTextScaleBinding
import app.network.throttle.setOnDebouncedClickFunction
import app.storage.mmkv2.MmkvStore
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringCipher
import app.browser.zoom.ZoomState

class ChooseTextScaleFragment : BaseDialogFragment() {
    override fun getLayoutId() = PopupConfigurer.defaultLayoutId()

    override fun getThemeResId(): Int {
        return 81
    }

    private lateinit var binding: ChooseTextScaleBinding

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 112)
        }

        /** Maps the seek bar position to a text scale and applies it. */
        fun applyScale(fragment: ChooseTextScaleFragment, scale: Int) {
            // The fragment argument is unused; the shared ZoomState converts the position with
            // scaleFor and pushes the result into scaleState.
            val textScaleApplier : ZoomState =
                ZoomState.getInstance()
            val target: Float = textScaleApplier.scaleFor(scale)
            textScaleApplier.scaleState.update(target)
        }
        /**
         * Throws if called before onCreateView has assigned the lateinit binding.
         */
        fun getBinding(fragment: ChooseTextScaleFragment): ChooseTextScaleBinding {
            return fragment.binding
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = ChooseTextScaleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.onEventDropped(StringCipher.decode(byteArrayOf(), 198))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before the progress is set, so restoring a stored level that
        // differs from the initial position highlights the matching option.
        EventDispatcher.onEventDropped(StringCipher.decode(byteArrayOf(), 184))


        //設定字體大小l監聽器
        binding.seekBar.setOnSeekBarChangeListener(ScaleSeekBarListener(this))
        //設定seekBar為3欄
        binding.seekBar.max = 2

        //設定抓取seekBar的數值放到字體的對應
        binding.seekBar.progress = ZoomState.getInstance().currentLevel()

        // Confirming reapplies the current position even if dragging already applied it, then
        // closes the dialog.
        binding.confirmButton.setOnDebouncedClickFunction{
            applyScale(this,getBinding(this).seekBar.progress)
            dismiss()
        }

        // Stores the current epoch time in milliseconds in MMKV each time the view is created.
        MmkvStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 175), System.currentTimeMillis())

    }


}
