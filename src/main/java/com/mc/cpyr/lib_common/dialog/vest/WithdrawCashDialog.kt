/*
 * Shows a dialog that reads a current amount and a target amount from its arguments and renders
 * them. When the activity is created, it reports an event and builds a title in which the
 * whole-number target is enlarged and colored. It then shows a line built from the app's label,
 * picks the button text by comparing the two amounts, and wires the button and close icon to
 * listener objects. Both amounts also feed the progress view, so every view depends on the
 * arguments having been read first.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.analytics.throttle.EventDispatcher
import app.di.AppGraph
import app.lib.base.core.common.util.ScreenUtils
import app.lib.common.base.anim.ScaleAnim
import app.common.lib.res.databinding.DialogWithdrawCashBinding
import app.ad.countdown.dialog.SimpleBindingDialogFragment
import app.dialog.listener.WithdrawCashCopyListener
import app.dialog.listener.WithdrawCashDismissListener
import app.util.codec.StringDecoder
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as TextDecoder
import app.util.coroutines.CoroutineUtils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : SimpleBindingDialogFragment() {

    /**
     * Current amount; it stays 0 when no arguments are given, since only the bundle overwrites it.
     */
    @JvmField
    var money = 0f

    @JvmField
    var maxAmount = 0f

    companion object {

        const val ZERO = 0

        init {
            StringDecoder.decode(byteArrayOf(), 23)
            TextDecoder.decode(byteArrayOf(), 221)
            TextDecoder.decode(byteArrayOf(), 224)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DialogWithdrawCashBinding.inflate(inflater, container, false)
    }

    // Screen width minus a 74dp margin
    override fun getDialogWidth(): Int =
        ScreenUtils.getScreenWidth() - CoroutineUtils.dp2px(AppGraph.baseAppComponent.context(), 74)

    /**
     * Color 0 is fully transparent, so only the layout's own drawing shows behind the content.
     */
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(0)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.report(TextDecoder.decode(byteArrayOf(), 211))
        arguments?.let {
            // Bundle.getFloat returns 0f for a missing key, so absent keys leave both amounts at
            // zero and the button later takes the reached branch.
            money = it.getFloat(TextDecoder.decode(byteArrayOf(), 126))
            maxAmount = it.getFloat(StringDecoder.decode(byteArrayOf(), 215))
        }
        // toInt truncates, so a target of 9.9 is shown as "9" and the progress maximum becomes 9.
        val text = maxAmount.toInt().toString()

        val builder = StringBuilder()
        SpanUtils.appendDecoded(byteArrayOf(), 30, builder, text)
        val title = SpanUtils.decodeToString(byteArrayOf(), 129, builder)
        val amountView = (binding as DialogWithdrawCashBinding).tvAmount
        val highlightColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 152))
        val spannable = SpannableString(title)
        // Enlarge and color the amount where it appears in the title
        if (text != null && highlightColor != 0) {
            // Only the first occurrence of the digits is styled; when the title has no match, the
            // plain title is shown.
            val start = title.indexOf(text)
            if (start >= 0) {
                val end = text.length + start
                // The true flag makes 63 a dp size; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                // so text inserted at either edge is not styled.
                spannable.setSpan(AbsoluteSizeSpan(63, true), start, end, 33)
                SpanUtils.setColorSpan(highlightColor, spannable, start, text.length + start, 33)
                text.length
            }
        }
        amountView.text = spannable

        val appNameBuilder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 100))
        // When the label is a literal string, labelRes is 0 and getString throws; the catch then
        // falls back to an empty name.
        val appName = try {
            val packageManager = AppGraph.baseAppComponent.context().packageManager
            val packageInfo = packageManager.getPackageInfo(AppGraph.baseAppComponent.context().packageName, 0)
            val labelRid = packageInfo.applicationInfo.labelRes
            AppGraph.baseAppComponent.context().resources.getString(labelRid)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val appNameText = SpanUtils.decodeToString(byteArrayOf(), 154, appNameBuilder.append(appName))
        (binding as DialogWithdrawCashBinding).tvAppName.text = appNameText

        // Equal amounts count as reached; for example, 10 against 10 takes the first text.
        if (money >= maxAmount) {
            (binding as DialogWithdrawCashBinding).btnWithdraw.text = StringDecoder.decode(byteArrayOf(), 13)
        } else {
            (binding as DialogWithdrawCashBinding).btnWithdraw.text = TextDecoder.decode(byteArrayOf(), 168)
        }
        ScaleAnim.playZoom((binding as DialogWithdrawCashBinding).btnWithdraw, this)

        (binding as DialogWithdrawCashBinding).btnWithdraw.setOnClickListener(WithdrawCashCopyListener(this))
        (binding as DialogWithdrawCashBinding).ivClose.setOnClickListener(WithdrawCashDismissListener(this))

        (binding as DialogWithdrawCashBinding).withdrawProgress.mMoney = money
        (binding as DialogWithdrawCashBinding).withdrawProgress.mMax = maxAmount.toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
