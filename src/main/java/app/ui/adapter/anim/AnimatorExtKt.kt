/*
 * Builds a JitterAnimator bound to the given lifecycle for the receiver view and starts it before
 * returning it.
 */
package app.ui.adapter.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

/**
 * 用于创建一个绑定生命周期的抖动动画并启动
 */
fun View.createJitterAnimator(lifecycle: Lifecycle): BaseAnimator =
    JitterAnimator(lifecycle, this).apply {
        start()
    }
