/*
 * A routed dialog fragment that shows an amount of money earned toward a maximum, the remaining
 * gap to that maximum, a claim button and a progress view. onActivityCreated reads the money and
 * max floats from the fragment arguments. It formats them into styled text for tvMoney and
 * tvProgress, picks the button label from AppConfig.isAdEnabled, wires the click and close
 * listeners and hands both values to cashProgress. The money and max fields only hold real values
 * after that method has run. onStop cancels and clears the progress view's animator when the
 * dialog stops.
 */
package com.mc.cpyr.lib_common.dialog.vest

import OOO0O00.oOOo00oO.o00Ooo0o
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.lib.base.core.common.util.ScreenUtils
import app.di.AppGraph.baseAppComponent
import app.lib.common.base.anim.startScaleAnim
import app.common.lib.res.databinding.DialogMoneyTaskBinding
import app.dialog.listener.MoneyTaskClickListener
import app.dialog.listener.MoneyTaskDismissListener
import app.base.ui.core.dialog.BindingDialogFragment
import app.platform.core.config.AppConfig
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as StringCodec
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Locale

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BindingDialogFragment() {


    /**
     * Amount read from the arguments; it stays 0 when no arguments are supplied.
     */
    var money = 0f
    /**
     * Upper bound for the progress display; it is also 0 without arguments, and then the remaining
     * amount shown is 0.
     */
    private var max = 0f

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            // The decoded values are not used.
            StringCodec.decrypt2(byteArrayOf(), 213)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 85)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 89)
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The view is inflated with attachToParent false, so it is returned unattached to the
        // container.
        return DialogMoneyTaskBinding.inflate(
            inflater,
            container,
            false
        )
    }

    // Screen height minus 74dp.
    override fun getDialogHeight(): Int {
        return ScreenUtils.getScreenHeight() -
                oOOoo00O.o00Ooo0o.o00Ooo0o.oo0oo00.o00Ooo0o.o00o0OO(baseAppComponent.context(), 74)
    }


    override fun getBackgroundDrawable(): Drawable {
        // Colour 0 has alpha 0, so the window background is fully transparent and only the layout
        // draws.
        return ColorDrawable(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A key that is missing from the bundle yields 0f from getFloat, so either field can end
        // up 0.
        arguments?.let {
            money = it.getFloat(o00Ooo0o.oo0OoOOo(byteArrayOf(), 120))
            max = it.getFloat(StringCodec.decrypt2(byteArrayOf(), 44))
        }

        EventDispatcher.report(o00Ooo0o.oo0OoOOo(byteArrayOf(), 87))
        // The formatted amount is the whole text, so the 63 dip size span (true selects dip units)
        // and the parsed colour cover all of it, unless the colour parses to 0.
        String.format(Locale.getDefault(), o00Ooo0o.oo0OoOOo(byteArrayOf(), 92), money)
            .let { moneyStr ->
                val text = moneyStr + ""
                val color = Color.parseColor(
                    o00Ooo0o.oo0OoOOo(
                        byteArrayOf(),
                        52
                    )
                )
                val moneyText = SpannableString(text)
                (binding() as DialogMoneyTaskBinding).tvMoney.text = moneyText.apply {
                    if (color != 0) {
                        val startS = text.indexOf(moneyStr)
                        if (startS >= 0) {
                            setSpan(
                                AbsoluteSizeSpan(63, true),
                                startS,
                                startS + moneyStr.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(color),
                                startS,
                                startS + moneyStr.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }

        // The remaining amount is clamped at zero: with max 10 and money 3.5 the value formatted
        // is 6.5, while money 12 with max 10 gives 0.
        String.format(
            Locale.getDefault(),
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 176),
            if (max >= money) max - money else 0f
        ).let {
            // The maximum is truncated for display, so a max of 9.9 shows as 9.
            val moneyMax = max.toInt().toString()
            val text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 231) + it +
                    StringCodec.decrypt2(byteArrayOf(), 242) + moneyMax + '元'
            val color = Color.parseColor(StringCodec.decrypt2(byteArrayOf(), 17))
            val arrays = arrayOf<String?>(it, moneyMax)
            val moneyText = SpannableString(text)
            (binding() as DialogMoneyTaskBinding).tvProgress.text = moneyText.apply {
                if (color != 0) {
                    // Each of the two substrings is coloured at its first occurrence in the text,
                    // and the loop stops at the first one that is not found.
                    for (s in arrays) {
                        if (s != null) {
                            val startS = text.indexOf(s)
                            if (startS < 0) break
                            setSpan(
                                ForegroundColorSpan(color),
                                startS,
                                startS + s.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }

        var buttonText = o00Ooo0o.oo0OoOOo(byteArrayOf(), 206)
        // When ads are disabled, a prefix string is placed before the button label.
        if (!AppConfig.isAdEnabled()) {
            buttonText = o00Ooo0o.oo0OoOOo(byteArrayOf(), 2) + buttonText
        }
        (binding() as DialogMoneyTaskBinding).btnGet.text = buttonText

        (binding() as DialogMoneyTaskBinding).let {
            // Both listeners receive this dialog, so they act on the same instance whose fields
            // were just filled.
            it.btnGet.setOnClickListener(MoneyTaskClickListener(this))
            it.ivClose.setOnClickListener(MoneyTaskDismissListener(this))
            startScaleAnim(it.btnGet, viewLifecycleOwner)
            it.cashProgress.apply {
                // The progress view gets money as a float but max truncated to an Int.
                mMoney = this@MoneyTaskDialog.money
                mMax = this@MoneyTaskDialog.max.toInt()
            }
        }


    }

    override fun onStop() {
        super.onStop()
        (binding() as DialogMoneyTaskBinding).cashProgress.apply {
            // The animator is cancelled and then set to null, so a later start is not tied to the
            // stopped animation.
            animator?.cancel()
            animator = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
