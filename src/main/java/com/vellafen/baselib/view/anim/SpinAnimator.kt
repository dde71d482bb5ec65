package com.vellafen.baselib.view.anim

import android.view.View
import androidx.lifecycle.Lifecycle

/** Turns [view] through the angles [rotations] (in degrees), once every 2 s, until stopped. */
@Suppress("FunctionName")
fun SpinAnimator(lifecycle: Lifecycle, view: View, vararg rotations: Float): BaseAnimator =
    JitterAnimator(lifecycle, view, 2000L, 0L, rotations)
