/*
 * Shows a battery pre-screen. Its title, icon, subtitle and button texts come from the scene info
 * of a ViewModel shared at activity scope. Once the confirm button is laid out, it points a finger
 * overlay at that button. A caller creates it through newInstance, which stores a three-argument
 * callback, and the click listeners receive the fragment as host. The current layout state decides
 * whether the overlay is set up at once or left to LayoutChangeListener, and onDestroyView removes
 * whatever overlay was stored.
 */
package app.scenes.battery.pre

import app.ui.base.core.BaseBindingFragment
import app.util.codec.StringDecoder
import app.util.text.SpanUtils
import app.battery.BatteryMonitor
import app.screen.model.TriConsumer
import app.scenes.core.module.lib.databinding.BatteryPreBinding
import app.ads.popup.AdLoadViewModel
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tz.gg.zz.utils.FingerHelper
import app.util.codec.StringDecoder as TextDecoder

class BatteryPreFragment : BaseBindingFragment<BatteryPreBinding>() {

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 247)
        }

        /**
         * The callback is stored in a plain field, not in the arguments, so an instance the system
         * recreates through the no-arg constructor starts with it null.
         */
        fun newInstance(callback: TriConsumer<Fragment, Boolean, Int>): BatteryPreFragment {
            val fragment = BatteryPreFragment()
            fragment.pendingCallback = callback
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BatteryPreBinding {
        return BatteryPreBinding.inflate(inflater, container, false)
    }
    /**
     * Scoped to the activity, so fragments of the same activity share one instance. The first
     * access must come after attachment, because requireActivity throws before that.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity()).get(AdLoadViewModel::class.java) }
    /**
     * Set by newInstance. ConfirmClickListener sets it to null after invoking it, so that path
     * fires it at most once. resultCallback reads and writes this same property.
     */
    var pendingCallback: TriConsumer<Fragment, Boolean, Int>? = null
    /** The names its button's listener (TaskClickListener) reads these under. */
    var resultCallback: TriConsumer<Fragment, Boolean, Int>? by this::pendingCallback
    val parentViewModel get() = viewModel
    val fingerHelper by lazy {
        FingerHelper(TextDecoder.decode(byteArrayOf(), 181),
            StringDecoder.decode(byteArrayOf(), 123), true, this)
    }
    /**
     * Holds the view returned by setupFinger, whether from here or from LayoutChangeListener. It
     * stays null when the fragment was not visible at setup, and onDestroyView passes it to remove
     * either way.
     */
    var fingerOverlay: View? = null

    override fun onFirstVisible() {
        super.onFirstVisible()
        val sceneInfo = viewModel.tracker.sceneInfo()
        val scene = sceneInfo.kind
        val text = sceneInfo.text

        when(scene) {
            // Appends the current battery level and a percent sign, and colors only the appended
            // part. For example, text "Battery " with level 20 gives "Battery 20%", with the span
            // running from index 8 to 11.
            17 -> {
                val level = BatteryMonitor.batteryState.level
                val str = "$text$level%"
                val spannableString = SpannableString(str)
                val span1 = ForegroundColorSpan(Color.parseColor(TextDecoder.decode(byteArrayOf(), 185)))
                spannableString.setSpan(span1, text.length, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.titleText.text = spannableString
            }
            23 -> {
                val base = TextDecoder.decode(byteArrayOf(), 31)
                val builder = StringBuilder().append(text)
                val suffix = SpanUtils.appendDecoded(byteArrayOf(), 41, builder)
                val spannableString = SpannableString(SpanUtils.concat(base, suffix))
                val span1 = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 140)))
                // Colors characters 1 and 2 of the combined string. With inclusive-exclusive, text
                // inserted at the span's start takes the color too.
                spannableString.setSpan(span1, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 19)))
                // This span starts right after base and covers text plus the one character after
                // it.
                spannableString.setSpan(span, base.length, base.length + text.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.titleText.text = spannableString
            }
            else -> {
                binding.titleText.text = text
            }
        }
        binding.icon.setImageResource(viewModel.tracker.iconRes())
        binding.subtitle.text = sceneInfo.title
        binding.confirmButton.text = sceneInfo.buttonText
        // A null or empty subText hides the second button completely instead of leaving it blank.
        if(TextUtils.isEmpty(sceneInfo.subText)){
            binding.taskButton.visibility = View.GONE
        }else{
            binding.taskButton.visibility = View.VISIBLE
            binding.taskButton.text = sceneInfo.subText
        }

        // When the button already has a valid layout, its bounds can be used now. Otherwise setup
        // waits for the next layout pass through a one-shot listener.
        if (ViewCompat.isLaidOut(binding.confirmButton) && !binding.confirmButton.isLayoutRequested()) {
            // isVisible is true only when the fragment is added, not hidden, and its view is
            // attached and shown.
            if (isVisible) {
                fingerOverlay = FingerHelper.setupFinger(
                    fingerHelper,
                    binding.fingerLayout,
                    binding.confirmButton,
                    0, 0, 130f, 12
                )
            }
        } else {
            binding.confirmButton.addOnLayoutChangeListener(LayoutChangeListener(this))
        }

        binding.confirmButton.setOnClickListener(TaskClickListener(this))
        binding.taskButton.setOnClickListener(ConfirmClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.remove(fingerOverlay)
    }
}
