/*
 * Shows a tappable floating amount as a background image, a text view and a countdown group, and
 * keeps the view bobbing without end. The init block inflates the layout into this view, finds the
 * four children, and starts a looping animation after a random delay so that several instances
 * move out of step. A tap on the container sends the background image, positionTag, money and the
 * countdown group's visibility to whatever listener is set at that moment. The background image's
 * drawable is also handed to FlyAnimHelper through getDrawable.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.util.text.SpanUtils
import com.mc.cpyr.lib_common.R
import app.lottery.goldfly.FlyAnimHelper
import app.lib.common.core.widget.suspense.SuspenseMoneyClickListener

/**
 * 可领取的浮层金币或现金
 */
class SuspenseMoneyView(context: Context) :
    ConstraintLayout(context, null, 0),FlyAnimHelper.DrawableProvider {

    /**
     * These four are set in init right after inflation and are never reassigned, so they point at
     * children of this view's own layout.
     */
    private var moneyTv: AppCompatTextView
    private var moneyBg: AppCompatImageView
    private var countDownGroup: Group
    private var countDownTv: AppCompatTextView

    //上下漂浮动画
    var translationYAnim: ObjectAnimator? = null
    //点击事件监听
    internal var listener: SuspenseMoneyClickListener? = null
    //位置标记
    internal var positionTag:String = ""
    //实际金额
    internal var money: String = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 253)

    init {
        // Passing this as the root attaches the inflated children here, which the findViewById
        // calls below need.
        View.inflate(context, R.layout.libcommon_view_cornucopia_suspense_money,this)
        moneyTv = findViewById(R.id.viewMoneyTv)
        moneyBg = findViewById(R.id.viewMoneyBg)
        countDownGroup = findViewById(R.id.viewMoneyCountDownGroup)
        countDownTv = findViewById(R.id.viewMoneyCountDownTv)

        //脉冲相向漂浮
        translationYAnim = ObjectAnimator.ofFloat(this,OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 235),-8f,8f,-8f)
        // The keyframes start and end at -8, so each RESTART over 1500 ms jumps nowhere;
        // repeatCount -1 loops forever, and the start delay is a random whole number of
        // milliseconds from 0 to 1000 inclusive.
        translationYAnim?.apply {
            duration = 1500
            repeatCount = -1
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = (0L..1000L).random()
            start()
        }
        // Taps on the text view go to a listener object built from this view, not to the container
        // handler below.
        moneyTv.setOnClickListener(SuspenseMoneyClickListener(this))
        // The listener is read at tap time, so setting it after construction works; with no
        // listener the tap does nothing.
        setOnClickListener {
            listener?.onMoneyClick(
                moneyBg,
                positionTag,
                money,
                countDownGroup.isVisible
            )
        }
    }

    override fun getDrawable(): Drawable  = moneyBg.drawable


    fun setPositionTag(positionTag_:String) { this.positionTag = positionTag_ }

    fun getPositionTag(): String { return positionTag }


    fun setMoney(money_:String){ money = money_ }

    fun getMoney():String{ return money }


    fun setListener(listener: SuspenseMoneyClickListener?) { this.listener = listener }

    fun getListener(): SuspenseMoneyClickListener? = listener

    /**
     * Builds the text as a fixed prefix plus the number, then colours the first match of the
     * number's digits; for countDown 5 the match is the last character unless the prefix itself
     * contains a 5.
     */
    fun setCountDownGroup(countDown:Int){
        val tempText = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 167) + countDown + ""
        val replenishContents = arrayOf<String?>(countDown.toString())
        val colorValue = Color.parseColor(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 44))
        val spannableString = SpannableString(tempText)
        // A parsed value of 0 (fully transparent) skips colouring, but the text is still set
        // below.
        if (colorValue != 0) {
            for (replenishContent in replenishContents) {
                if (replenishContent != null) {
                    //tempText 中第一个等于 replenishContent 的字符串的索引,如果不存在就返回-1
                    val indexNum = tempText.indexOf(replenishContent)
                    // With a single entry in the array, break only ends the loop early when no
                    // match exists.
                    if (indexNum < 0) break
                    //给补充字符串着色
                    SpanUtils.setColorSpan(colorValue, spannableString, indexNum, replenishContent.length + indexNum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        countDownTv.text = spannableString
    }
    //点击事件
    interface  SuspenseMoneyClickListener {

        /**
         * view is the background image, and countDownGroupVisibility is true when the countdown is
         * showing.
         */
        fun onMoneyClick(view:View,positionTag:String, moneyTvText:String, countDownGroupVisibility:Boolean)
    }


}
