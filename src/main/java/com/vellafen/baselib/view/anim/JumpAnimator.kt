package com.vellafen.baselib.view.anim

import android.view.View
import androidx.lifecycle.Lifecycle

/** Bobs [view] up and down through the translations [offsets] (in pixels), once a second, over and over, until stopped. */
@Suppress("FunctionName")
fun JumpAnimator(lifecycle: Lifecycle, view: View, vararg offsets: Float): JitterAnimator =
    JitterAnimator(lifecycle, view, 1000L, 0L, offsets, View.TRANSLATION_Y)
