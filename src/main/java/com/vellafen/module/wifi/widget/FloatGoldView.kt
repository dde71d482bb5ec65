/*
 * Floating gold view that bobs via a jump animation and counts down a ten-minute window. The XML
 * index picks its Stats entry in the shared ConfigStore; attaching inflates the layout and starts
 * both, and detaching stops the countdown and unbinds.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.context.getFragmentActivity
import app.feature.wifi.core.R
import app.config.ConfigStore
import app.wifi.binding.WifiViewFloatGoldBinding
import app.wire.packet.item.Stats
import com.vellafen.baselib.view.anim.JumpAnimator
import java.util.Date

class FloatGoldView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var binding: WifiViewFloatGoldBinding

    private var index = 0
    /**
     * Resolved on first access in onAttachedToWindow, after init has set index; a missing entry is
     * created with code index and appended to the config list.
     */
    private val mFloatEntity by lazy {
        ConfigStore.instance.getConfig().stats.run {
            firstOrNull { it.code == index } ?: Stats(index, 2).also { add(it) }
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FloatGoldView).run {
            index = getInteger(R.styleable.FloatGoldView_index, 0)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = WifiViewFloatGoldBinding.inflate(LayoutInflater.from(context), this, true)
        context.getFragmentActivity()?.run {
            JumpAnimator(lifecycle, this@FloatGoldView, -10f, 5f, -10f)
                .start((0L..1000L).random())
        }
        // ten minutes, in milliseconds
        val nextTime = 600000L
        val nowTime = Date().time
        // Seconds left in the window since total: with total 120000 ms before now, (600000 -
        // 120000) / 1000 = 480; after ten minutes the value goes negative.
        val delay = (nextTime - (nowTime - mFloatEntity.total)) / 1000
        binding.countdown.startCountdown(delay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.countdown.stop()
        binding.unbind()
    }
}
