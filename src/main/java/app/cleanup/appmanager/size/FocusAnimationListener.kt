/*
 * When the activity's search field gains focus, this listener runs a 400 ms ValueAnimator from
 * 120dp to 333dp, with both converted to pixels. A WidthAnimationListener bound to the same
 * activity receives each animated value. When the animation ends, the onEnd callback hides the
 * middle layout and the search button and shows the close button.
 */
package app.cleanup.appmanager.size

import android.animation.ValueAnimator
import android.view.View
import app.di.AppGraph
import app.util.text.SpanUtils
import host.cleanup.appmanager.AppManagerActivity
import app.cleanup.appmanager.size.WidthAnimationListener as SearchViewUpdateListener

class FocusAnimationListener(val viewHolder: AppManagerActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The focus state comes from searchEdit itself, not from v or hasFocus, so losing focus
        // starts no animation.
        if (viewHolder.searchEdit.isFocused) {
            val onEnd = {
                viewHolder.middleLayout.visibility = View.GONE
                viewHolder.searchButton.visibility = View.GONE
                viewHolder.searchCloseButton.visibility = View.VISIBLE
            }
            // 120dp and 333dp converted to pixels
            val searchViewStart = (SpanUtils.BuilderStrings.displayMetrics(byteArrayOf(), 200,
                    AppGraph.baseAppComponent.application().resources).density * 120.0f + 0.5f).toInt()
            // Adding 0.5 before toInt rounds to the nearest pixel. At density 1.5, 120dp gives
            // 180.5, which becomes 180, and 333dp gives 500.0, which becomes 500.
            val searchViewEnd = (SpanUtils.BuilderStrings.displayMetrics(byteArrayOf(), 200,
                    AppGraph.baseAppComponent.application().resources).density * 333.0f + 0.5f).toInt()
            val animator = ValueAnimator.ofInt(searchViewStart, searchViewEnd).setDuration(400L)
            animator.addUpdateListener(SearchViewUpdateListener(viewHolder))
            animator.addListener(AnimationEndListener(onEnd))
            animator.start()
        }
    }
}
