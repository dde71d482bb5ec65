/*
 * Shows a remaining value as a red minutes-and-seconds readout that ticks down once a second on
 * the main thread. It falls back to the white default text when the value is zero or less, or
 * 600000 and above. startCountdown renders the first value at once and starts an RxJava interval.
 * setCountdownText formats every value and disposes the interval when it runs out, and stop
 * disposes it early.
 */
package com.vellafen.module.wifi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vellafen.baseui.ext.setTextColorRes
import com.vellafen.module.wifi.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("AppCompatCustomView")
class FloatCountdownView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var countdownDisposable: Disposable? = null
    private var defaultText: String = o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 104)


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatCountdownView)
        // The XML attribute replaces the built-in default text, and an absent attribute keeps it.
        defaultText = typedArray.getString(R.styleable.FloatCountdownView_floatDefaultText) ?: defaultText
        typedArray.recycle()
    }

    private fun setCountdownText(millisUntilFinished: Long) {
        // Zero or below ends the countdown: the subscription is disposed, the color returns to
        // white and the default text is shown.
        val text = if (millisUntilFinished <= 0) {
            countdownDisposable?.dispose()
            countdownDisposable = null
            setTextColorRes(R.color.white)
            defaultText
        } else {
            val totalSeconds = millisUntilFinished
            // The value is split by 60, e.g. 125 gives minutes 2 and seconds 5.
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            String.format(Locale.getDefault(), o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 127), minutes, seconds)
        }
        setText(text)
    }

    fun startCountdown(millisUntilFinished: Long) {
        // Values of 600000 or more show the default text without starting any ticking.
        if (1000 * 60 * 10 <=  millisUntilFinished) {
            // 超出10分钟不计时
            setCountdownText(0)
            return
        }

        if (millisUntilFinished <= 0) {
            setCountdownText(millisUntilFinished)
            return
        }
        setCountdownText(millisUntilFinished)
        // Red goes on after the first render. The interval emits 0, 1, 2… starting one second
        // after subscribing, so a start of 3 shows 3 at once, 3 again at 1s, then 2, 1, and the
        // default text at 4s.
        setTextColorRes(R.color.red)

        // Ticks once per second; the countdown stops itself once the remaining value reaches zero
        countdownDisposable = Observable.interval(
                1,
                1,
                TimeUnit.SECONDS
        )

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { secondsElapsed ->
                    setCountdownText(millisUntilFinished - secondsElapsed)
                }
    }

    /** Stops the ticking (the view is detached). */
    fun stop() {
        // The last shown text and color stay as they are.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    fun setDefaultText(text: String) {
        // The new text is only stored and appears the next time the countdown expires or is
        // skipped.
        defaultText = text
    }
}
