/*
 * A dialog in LoadingDialogTheme that shows a loading icon and sets up an endless spin for it. The
 * animation is built in init but not started here. Both cancel and dismiss stop it and clear it
 * from the icon after the dialog closes.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.cleaner.module.cleanup.R

class AppManagerLoadingDialog constructor(context: Context) :
        Dialog(context, R.style.LoadingDialogTheme) {

    val loadingIcon: ImageView
    val rotateAnimation: RotateAnimation

    init {
        setContentView(R.layout.cleanup_app_manager_dialog_loading)
        loadingIcon = findViewById(R.id.iv_loading)
        // Turns from 0 to 360 degrees around the icon's centre (0.5 of its own width and height).
        // With a linear interpolator, one full turn takes 1000 ms at constant speed, and it
        // restarts without end.
        rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            repeatMode = Animation.RESTART
        }
    }

    /**
     * Each close path stops the animation so it does not keep running on the hidden icon.
     */
    override fun cancel() {
        super.cancel()
        rotateAnimation.cancel()
        loadingIcon.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        loadingIcon.clearAnimation()
    }
}
