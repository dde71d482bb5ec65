/*
 * Handles a click by animating an integer from a wider to a narrower pixel width over 400 ms and
 * resetting the search views through a callback given to the animator's listener. Each animated
 * value goes to WidthAnimationUpdater with the owning activity, while the reset lambda empties the
 * query, restores the middle layout and search button, hides the close button and dismisses the
 * keyboard.
 */
package app.cleanup.appmanager.size

import android.animation.ValueAnimator
import android.view.View
import app.di.AppGraph
import app.util.codec.StringDecoder as MetricsAccessor
import host.cleanup.appmanager.AppManagerActivity
import app.cleanup.appmanager.size.AnimationEndListener as NewsMultiBinding

/**
 * Animates the search panel and resets the search views once the animation ends.
 */
class ExpandSearchClickListener(
    private val owner: AppManagerActivity,
) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // Built here but not run here; it is handed to the NewsMultiBinding listener attached
        // below.
        val cancel: () -> Unit = {
            owner.searchEdit.clearFocus()
            owner.searchEdit.setText("")
            owner.middleLayout.visibility = View.VISIBLE
            owner.searchCloseButton.visibility = View.GONE
            owner.searchButton.visibility = View.VISIBLE
            owner.hideKeyboard(owner.window?.peekDecorView()?.windowToken)
        }
        // Animation runs from 333dp down to 120dp, converted to pixels with rounding.
        val horizontal = intArrayOf(
            (MetricsAccessor.displayMetrics(byteArrayOf(), 200, AppGraph.baseAppComponent.context().resources).density * 333.0f + 0.5f).toInt(),
            (MetricsAccessor.displayMetrics(byteArrayOf(), 200, AppGraph.baseAppComponent.context().resources).density * 120.0f + 0.5f).toInt(),
        )
        // Both listeners are attached before start() so no update frame or end callback is missed.
        ValueAnimator.ofInt(*horizontal).setDuration(400).also {
            it.addUpdateListener(WidthAnimationUpdater(owner))
            it.addListener(NewsMultiBinding(cancel))
            it.start()
        }
    }
}
