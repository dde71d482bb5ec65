/*
 * Wraps a FrameLayout holding one child view and checks that clearViews leaves that child no
 * longer VISIBLE; either INVISIBLE or GONE passes.
 */
package app.ui.overlay.holder

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewGroupHostTest {
    @Test
    fun clearViewsTakesTheShownAdViewOffTheScreen() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        val adView = View(container.context).also { container.addView(it) }
        ViewHostFactory.wrap(container).clearViews()
        assertNotEquals(View.VISIBLE, adView.visibility)
    }
}
