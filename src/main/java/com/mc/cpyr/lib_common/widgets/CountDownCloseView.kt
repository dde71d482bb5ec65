/*
 * A close control that inflates a countdown text and icon, then disables itself. While it is being
 * constructed, it starts a CloseCountdownTimer for count_down_time seconds with one-second ticks.
 * The timer receives this view.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.log.Logs
import app.module.lib.common.R
import reward.progress.ui.CloseCountdownTimer

class CountDownCloseView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    //倒计时时间
    internal var countDownTime = 3
    internal lateinit var closeTimeText: AppCompatTextView
    internal lateinit var closeIcon: AppCompatImageView
    private var timer: CountDownTimer? = null
    /**
     * Assigning replaces only the stored reference and does not cancel a timer that is already
     * running.
     */
    var countDownTimer: CountDownTimer?
        get() = timer
        set(value) { timer = value }

    companion object {
        // Returns the logger of the given view
        @JvmStatic
        fun obtainLog(view: CountDownCloseView) = view.log
    }

    private val log: Logs.Logger
        get() = Logs.getLogger(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 57))

    init {
        val view = View.inflate(context, R.layout.libcommmon_view_count_down_close, this)
        closeTimeText = view.findViewById(R.id.withdrawViewCloseTimeTv)
        closeIcon = view.findViewById(R.id.withdrawViewCloseIv)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountDownCloseView)
        // A missing attribute falls back to 3, which gives a 3000 ms countdown.
        countDownTime = ta.getInteger(R.styleable.CountDownCloseView_count_down_time, 3)
        ta.recycle()

        // The timer is created and started here in init, so changing countDownTime later does not
        // affect it.
        isEnabled = false
        timer = CloseCountdownTimer(
            this,
            countDownTime * 1000L,
            1000L
        )
        timer?.start()
    }


}
