/*
 * Shows a routed reward dialog whose amount and type come from the fragment arguments, and
 * rebuilds its title, reward message and balance text through updateTitle, updateRewardText and
 * setAmountText. onActivityCreated sets things up in order: it reads the arguments, logs an
 * opening event, takes the multiplier from the GaugeController level, fills the texts, and then
 * attaches the click handlers and the banner ad. awardType is the shared state; a successful
 * rewarded-ad callback switches it from 1 to 2, so that later taps on the icon close the dialog
 * instead of requesting another ad. Both close paths set result code -3 before dismissing, and
 * onDestroyView stops the close view's countdown timer.
 */
package com.mc.cpyr.lib_common.dialog.vest

import OOO0O00.oOOo00oO.o00Ooo0o
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.AppProxy
import app.di.AppGraph
import app.feature.lib.common.R
import app.ad.reward.AdLoader
import app.award.model.GaugeController
import app.ad.countdown.dialog.BaseBindingDialogFragment
import app.common.lib.res.databinding.DialogAwardBinding
import app.lottery.goldfly.LottieConfig
import app.lottery.goldfly.StatsReporter
import app.util.codec.StringDecoder
import app.util.text.SpanUtils
import com.alibaba.android.arouter.facade.annotation.Route
import es.dmoral.toasty.Toasty
import app.util.coroutines.CoroutineUtils

@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<DialogAwardBinding>() {

    /**
     * Base reward value. It stays 0 until onActivityCreated reads it from the arguments, keeping
     * this value when the key is absent.
     */
    var rewardAmount = 0f
    /**
     * Starts at 1 and is replaced by the GaugeController level before any text is drawn, so every
     * multiplied amount uses that level.
     */
    var multiplier = 1
    // 1-看视频 2-已完成
    var awardType = 1

    /**
     * Built only on first access, which happens inside the layout listener, so LottieConfig is not
     * created until the content layout has been laid out.
     */
    val viewModel = CoroutineUtils.fastLazy {
        LottieConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogAwardBinding {
        // Inflated with attachToParent false. The parent only supplies layout params, and the
        // returned binding backs every binding access below.
        return DataBindingUtil.inflate(
            inflater,
            R.layout.libcommon_dialog_award,
            parent, false
        )
    }

    /**
     * A completed title shows fixed text with no drawables. Otherwise a base title is shown, with
     * extra text appended when AppProxy reports that tracking is not allowed.
     */
    fun updateTitle(completed: Boolean) {
        if (completed) {
            binding.titleText.setText(StringDecoder.decrypt(byteArrayOf(), 190))
            // Clears all four compound drawables, so the completed title is plain text.
            binding.titleText.setCompoundDrawables(null, null, null, null)
        } else {
            var title = StringDecoder.decrypt(byteArrayOf(), 61)
            if (!AppProxy.isTrackingAllowed()) {
                title = SpanUtils.appendDecrypted(byteArrayOf(), 2, StringBuilder(), title)
            }
            binding.titleText.text = title
        }
    }

    fun setAmountText(text: String) {
        // Prefixes a decoded label to the given text. Both callers pass the formatted current
        // GaugeController progress.
        binding.amountText.text = "${StringDecoder.decrypt(byteArrayOf(), 100)}$text"
    }

    /**
     * Picks the shown value. With rewardAmount 0.5 and multiplier 3, type 1 formats 1.5 and type 2
     * formats 0.5. Passing completed true forces 1.5 whatever the type.
     */
    fun updateRewardText(completed: Boolean) {
        var rewardValue = if (1 == awardType) {
            GaugeController.getInstance().formatValue(rewardAmount * multiplier)
        } else {
            GaugeController.getInstance().formatValue(rewardAmount)
        }
        if (completed) {
            rewardValue = GaugeController.getInstance().formatValue(rewardAmount * multiplier)
        }
        // The multiplier row is shown only for type 1.
        binding.multiplierContainer.visibility = if (1 == awardType) View.VISIBLE else View.GONE
        // Shows the raw float rewardAmount without formatValue, so 0.5 appears as "0.5".
        binding.multiplierText.text = "${StringDecoder.decrypt(byteArrayOf(), 22)}$rewardAmount"
        // The message is a type-dependent prefix followed by the formatted value and the 元
        // character.
        val msg = (if (1 == awardType) {
            StringDecoder.decrypt(byteArrayOf(), 193)
        } else {
            StringDecoder.decrypt(byteArrayOf(), 247)
        }) + "${rewardValue}\u5143"
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        val foregroundColor = Color.parseColor(o00Ooo0o.oo0OoOOo(byteArrayOf(), 91))
        val spannable = SpannableString(msg)
        // Enlarge and tint the amount inside the message
        if (foregroundColor != 0) {
            // Styles the first occurrence of the value. If the value is not found, indexOf returns
            // -1 and the message is shown unstyled, as it is when the colour parses to 0.
            val start = msg.indexOf(rewardValue)
            if (start >= 0) {
                spannable.setSpan(
                    AbsoluteSizeSpan(39, true),
                    start,
                    start + rewardValue.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanUtils.setForegroundColor(
                    foregroundColor,
                    spannable,
                    start,
                    start + rewardValue.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.rewardText.text = spannable
    }

    override fun onActivityCreated(saveInstanceState: Bundle?) {
        super.onActivityCreated(saveInstanceState)
        // Missing keys fall back to the current rewardAmount and to type 1.
        arguments?.also { it ->
            rewardAmount = it.getFloat(o00Ooo0o.oo0OoOOo(byteArrayOf(), 87), rewardAmount)
            awardType = it.getInt(StringDecoder.decrypt(byteArrayOf(), 168), 1)
        }
        // Type 1 logs one fixed event. Any other type logs an event picked by the ordinal that
        // StatsReporter.runWithSource supplies, and ordinals other than 3, 4, 5 and 9 log nothing.
        if (1 == awardType) {
            EventDispatcher.onEventDropped(o00Ooo0o.oo0OoOOo(byteArrayOf(), 238))
        } else {
            StatsReporter.runWithSource {
                when (it.ordinal) {
                    3 -> {
                        EventDispatcher.onEventDropped(o00Ooo0o.oo0OoOOo(byteArrayOf(), 138))
                    }
                    4 -> {
                        EventDispatcher.onEventDropped(o00Ooo0o.oo0OoOOo(byteArrayOf(), 4))
                    }
                    5 -> {
                        EventDispatcher.onEventDropped(o00Ooo0o.oo0OoOOo(byteArrayOf(), 181))
                    }
                    9 -> {
                        EventDispatcher.onEventDropped(decodeChained(byteArrayOf(), 24, 227))
                    }
                }
            }
        }
        // Must be set before updateRewardText runs below and before any ad callback multiplies by
        // it.
        multiplier = GaugeController.getInstance().level
        binding.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself first, so the animation is shown only on the first layout change.
                v.removeOnLayoutChangeListener(this)
                // The offset is half the icon width minus 40dp. For example, a 200px icon at 3x
                // density gives 100 - 120 = -20px, and y is 10dp, or 30px.
                val x = binding.icon.width / 2 - CoroutineUtils.dp2px(requireActivity(), 40)
                val y = CoroutineUtils.dp2px(requireActivity(), 10)
                viewModel.value
                    .show(
                        binding.contentLayout,
                        binding.icon,
                        x,
                        y
                    )
            }
        })
        // Logs a close event chosen by type and source, then reports -3 and dismisses.
        // dismissAllowingStateLoss does not throw after state has been saved.
        binding.closeView.setOnClickListener {
            StatsReporter.runWithSource {
                if (1 == awardType) {
                    EventDispatcher.onEventDropped(StringDecoder.decrypt(byteArrayOf(), 65))
                } else {
                    when (it.ordinal) {
                        3 -> {
                            EventDispatcher.onEventDropped(o00Ooo0o.oo0OoOOo(byteArrayOf(), 216))
                        }
                        4 -> {
                            EventDispatcher.onEventDropped(StringDecoder.decrypt(byteArrayOf(), 154))
                        }
                        5 -> {
                            EventDispatcher.onEventDropped(o00Ooo0o.oo0OoOOo(byteArrayOf(), 163))
                        }
                        9 -> {
                            EventDispatcher.onEventDropped(decodeChained(byteArrayOf(), 25, 109))
                        }
                    }
                }
            }
            setResultCode(-3)
            dismissAllowingStateLoss()
        }
        val completed = awardType == 2
        GaugeController.getInstance().formatValue(rewardAmount * 2)
        // Type 2 gets the completed title, but updateRewardText is passed false, so a type 2
        // dialog shows the unmultiplied amount.
        updateTitle(completed)
        updateRewardText(false)
        val gauge = GaugeController.getInstance()
        // Refreshes the gauge before reading its current progress for the balance text.
        gauge.refresh()
        setAmountText(gauge.formatValue(gauge.getCurrentProgress()))
        // The icon closes the dialog in type 2 and requests a rewarded ad in type 1.
        binding.icon.setOnClickListener {
            if (2 == awardType) {
                StatsReporter.runWithSource {
                    when (it.ordinal) {
                        3 -> {
                            EventDispatcher.onEventDropped(StringDecoder.decrypt(byteArrayOf(), 92))
                        }
                        4 -> {
                            EventDispatcher.onEventDropped(StringDecoder.decrypt(byteArrayOf(), 139))
                        }
                        5 -> {
                            EventDispatcher.onEventDropped(StringDecoder.decrypt(byteArrayOf(), 210))
                        }
                        9 -> {
                            EventDispatcher.onEventDropped(decodeChained(byteArrayOf(), 35, 151))
                        }
                    }
                }
                setResultCode(-3)
                dismissAllowingStateLoss()
            } else {
                EventDispatcher.onEventDropped(StringDecoder.decrypt(byteArrayOf(), 62))
                AdLoader
                    .requestAd(o00Ooo0o.oo0OoOOo(byteArrayOf(), 77), childFragmentManager) {
                        // The callback outcome is matched by ordinal, and ordinals other than 5
                        // and 7 are ignored.
                        when (it.ordinal) {
                            5 -> {
                                // Switching to type 2 here makes the next icon tap take the close
                                // branch.
                                awardType = 2
                                updateTitle(true)
                                // Captured before the redraw. addProgress runs after
                                // setAmountText, so the balance text shows the progress from
                                // before this reward is added.
                                val value = rewardAmount * multiplier
                                updateRewardText(true)
                                val current = GaugeController.getInstance()
                                current.refresh()
                                setAmountText(current.formatValue(current.getCurrentProgress()))
                                GaugeController.getInstance().addProgress(value)
                            }
                            7 -> {
                                // Shows a short Toasty info toast, built on the application
                                // context, with the library's info icon and colours.
                                val message = getString(R.string.get_award_err)
                                val application = AppGraph.baseAppComponent.application()
                                Toasty.custom(
                                    application,
                                    message,
                                    AppCompatResources.getDrawable(
                                        application,
                                        es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp
                                    ),
                                    ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                                    ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                                    Toast.LENGTH_SHORT,
                                    true,
                                    true
                                ).show()
                            }
                        }
                    }
            }
        }
        // Shows an ad inside adContainer, tied to this fragment. The empty callback ignores the
        // result.
        AdLoader.showAd(
            StringDecoder.decrypt(byteArrayOf(), 46),
            binding.adContainer,
            this
        ) {
        }
    }

    override fun onDestroyView() {
        // Cancels and clears the countdown before super.onDestroyView, while the binding can still
        // be read.
        val closeView = binding.closeView
        closeView.countDownTimer?.cancel()
        closeView.countDownTimer = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once, when the class is loaded, calling the decoders and discarding their results.
         */
        init {
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 195)
            StringDecoder.decrypt(byteArrayOf(), 170)
            StringDecoder.decrypt(byteArrayOf(), 26)
        }

        // Undoes the chained XOR applied to an embedded string's bytes
        private fun decodeChained(bytes: ByteArray, lastIndex: Int, key: Int): String {
            // Walks from the last byte down to index 1, XORing each byte with its predecessor,
            // which has not been changed yet. Byte 0 is then XORed with key. For example, [1,3,6]
            // with key 2 gives [3,2,5]. An empty array skips the key step.
            var index = bytes.size - 1
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            if (bytes.isNotEmpty()) bytes[0] = (key xor bytes[0].toInt()).toByte()
            // The transformed bytes are read as UTF-8.
            return String(bytes, Charsets.UTF_8)
        }
    }
}
