/*
 * When the fly animation ends, hides the cover image and then clicks the scratch button if
 * isChecked is set. Start and progress events do nothing.
 */
package app.mirorio.lottie

import android.animation.Animator
import android.view.View
import app.lottery.goldfly.FlyAnimHelper.FlyListener
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchOverlayAnimatorListener(private val fragment: MirorioFragment) : FlyListener {
    override fun onStart(animation: Animator) {
        // Do nothing
    }

    override fun onEnd(animation: Animator) {
        fragment.viewBinding.binding.coverImage.setVisibility(View.INVISIBLE)
        if (fragment.isChecked) fragment.viewBinding.binding.scratchButton.performClick()
    }

    override fun update(progress: Float) {
        // Do nothing
    }
}
