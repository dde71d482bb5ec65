/*
 * Shows a reward dialog that reads an amount, a money value and an integer maximum from its
 * arguments and fills the layout with them. createBinding inflates the layout, and
 * onActivityCreated then reads the fields and sets texts, spans, a counting animation, click
 * listeners and the progress view. onStop cancels the progress view's animator, which
 * onActivityCreated left to run.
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
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.lib.base.core.common.util.ScreenUtils
import app.di.AppGraph.baseAppComponent
import app.common.lib.res.databinding.DialogRedPacketBinding
import app.base.ui.core.dialog.BindingDialogFragment
import app.lib.common.base.anim.startScaleAnim as addScaleAnim
import app.dialog.listener.RedPacketCloseListener
import app.dialog.listener.RedPacketDismissListener
import app.dialog.listener.RedPacketLiveDataHandler
import app.animation.effect.ValueAnimatorDriver
import app.award.model.GaugeController
import app.util.coroutines.CoroutineUtils

/**
 * The route path lets the dialog be looked up and opened through ARouter by this string.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BindingDialogFragment() {
    /**
     * Used as the end value of the counting animation on tvMoney and passed to the progress view.
     */
    var money = 0f
    /**
     * Stays ZERO when there are no arguments, so tvMax and the progress view then get 0.
     */
    var max = ZERO
    /**
     * A value of exactly 0f selects the fixed text branch below instead of the styled formatted
     * amount.
     */
    var amount = 0f
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DialogRedPacketBinding.inflate(
            inflater,
            container, false
        )
    }


    // Screen width less 74dp
    override fun getDialogWidth(): Int {
        // For example, on a 1080px-wide screen at density 3, 74dp is 222px, so the dialog is 858px
        // wide.
        return ScreenUtils.getScreenWidth() -
            CoroutineUtils.dp2px(baseAppComponent.context(), 74)
    }

    override fun getBackgroundDrawable(): Drawable? {
        // The transparent background leaves only the layout's own drawing visible.
        return ColorDrawable(Color.TRANSPARENT)
    }

    companion object {
        const val ZERO = 0

        /**
         * Runs once, when the companion object is first loaded, and the returned values are
         * discarded.
         */
        init {
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 234)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 170)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 158)
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 54)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With null arguments nothing is read, and the defaults of 0f and 0 flow into every view
        // below.
        arguments?.apply {
            amount = getFloat(o00Ooo0o.oo0OoOOo(byteArrayOf(), 44))
            money = getFloat(o00Ooo0o.oo0OoOOo(byteArrayOf(), 195))
            max = getInt(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 29))
        }
        if (amount == 0.0f) {
            (binding as DialogRedPacketBinding).tvAmount.text =
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 157)
        } else {
            val content =
                GaugeController.getInstance().format(amount)
            val amountStr = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.ooOO0o(
                byteArrayOf(), 179, StringBuilder(), content
            )
            val spannableString = SpannableString(amountStr)
            val colorPrimary = Color.parseColor(
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 143)
            )
            // Color.parseColor throws on an unparseable string, so this only skips styling when
            // the parsed colour is the integer 0, which is fully transparent black.
            if (colorPrimary != 0) {
                val start = amountStr.indexOf(content)
                // indexOf returns -1 when the formatted amount is missing from the built string,
                // and the text is then shown without spans.
                if (start >= 0) {
                    // For example, if content is four characters long and starts at index 3, both
                    // spans cover indices 3 to 7.
                    val end = start + content.length
                    // The true flag makes 15 a dip size, and EXCLUSIVE_EXCLUSIVE keeps text typed
                    // at either edge outside the span.
                    val sizeSpan = AbsoluteSizeSpan(15, true) // dp
                    spannableString.setSpan(
                        sizeSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        BackgroundColorSpan(colorPrimary),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            (binding as DialogRedPacketBinding).tvAmount.text = spannableString
        }
        // The driver is given the view lifecycle owner rather than the fragment, and it counts
        // tvMoney from 66.01 toward money over 1000 ms.
        val numberAnimHelper = ValueAnimatorDriver(viewLifecycleOwner, RedPacketLiveDataHandler(this))
        numberAnimHelper.start(
            (binding as DialogRedPacketBinding).tvMoney,
            1000L,
            66.01f, money
        )
        val max = max
        // The builder holds the character 满 followed by the maximum before it is passed into the
        // call.
        val children = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.o0O0O0O(
            byteArrayOf(), 175, StringBuilder().append('满').append(max)
        )
        (binding as DialogRedPacketBinding).tvMax.text = children
        (binding as DialogRedPacketBinding).btnConfirm.text =
            o00Ooo0o.oo0OoOOo(byteArrayOf(), 132)
        (binding as DialogRedPacketBinding).btnConfirm.setOnClickListener(RedPacketDismissListener(this))
        (binding as DialogRedPacketBinding).ivClose.setOnClickListener(RedPacketCloseListener(this))
        (binding as DialogRedPacketBinding).btnConfirm.addScaleAnim(this)
        (binding as DialogRedPacketBinding).cashProgress.mMoney = money
        (binding as DialogRedPacketBinding).cashProgress.mMax = max
    }

    override fun onStop() {
        super.onStop()
        // Clearing mAnimator after cancelling drops the stopped animator, so the view no longer
        // holds a reference to it.
        val cashProgressLayout = (binding as DialogRedPacketBinding).cashProgress
        cashProgressLayout.mAnimator?.cancel()
        cashProgressLayout.mAnimator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
