package com.app.widget.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** The guide's nudge: [start] ends the one playing and, given a view, nudges it up and down. */
class GuideAnimator {
    private var animator: ObjectAnimator? = null

    fun start(target: View?) {
        animator?.cancel()
        animator = target?.let {
            ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, 0f, -it.height / 4f, 0f).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }
}
