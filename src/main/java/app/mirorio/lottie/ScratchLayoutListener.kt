/*
 * Places the default-state bubble once, after the first layout change it sees, and lines it up
 * with the scratch button's center.
 */
package app.mirorio.lottie

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import kit.common.ext.ui.dp2px

class ScratchLayoutListener(private val fragment: MirorioFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        leftWas: Int,
        topWas: Int,
        rightWas: Int,
        bottomWas: Int
    ) {
        // Removing itself first means the bubble is shown on only one layout pass.
        v.removeOnLayoutChangeListener(this)
        val center = fragment.viewBinding.binding.scratchButton.getWidth() / 2
        val margin = fragment.requireActivity().dp2px(40)
        // For example, a width of 300 and a dp2px(40) of 80 give a start of 70.
        val bubbleStart = center - margin
        val screenMargin = fragment.requireActivity().dp2px(10)
        fragment.defaultState.value.show(
            fragment.viewBinding.binding.contentLayout,
            fragment.viewBinding.binding.scratchButton,
            bubbleStart,
            screenMargin
        )
    }
}
