/*
 * Rebuilds the fragment's header view after the next layout of the view this listener is attached
 * to. It removes the current header from its parent, then stores the view returned by showOver for
 * the top and bottom layouts back into the fragment.
 */
package app.scenes.landing.header

import android.view.View
import app.di.AppGraph

internal class HeaderLayoutChangeListener(
    private val fragment: LandingHeaderReportFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detaching first makes this run for a single layout pass; otherwise every later layout
        // would rebuild the header again.
        v.removeOnLayoutChangeListener(this)
        val dp = 20
        fragment.headerHelper.removeFromParent(fragment.headerView)
        // With density 2, the offset is -30 * 2 + 0.5 = -59.5, and toInt truncates it to -59.
        fragment.headerView =
            fragment.headerHelper.showOver(
                fragment.mBinding.topLayout,
                fragment.mBinding.bottomLayout,
                dp,
                // -30dp converted to pixels, rounded
                (-30 * AppGraph.baseAppComponent.context.resources.displayMetrics.density + 0.5f).toInt(),
                100f
            )
    }
}
