/*
 * Checks TabBadgeView around attach. A badge count set while the view is detached must appear once
 * the view is added. A detach-then-reattach cycle must still leave exactly one child, so the inner
 * layout is not added twice.
 */
package app.ui.tab.badge

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.tab.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabBadgeViewTest {

    /**
     * Each test instance gets a new activity whose content is a bare FrameLayout that the badges
     * are added to.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .let { activity -> FrameLayout(activity).also { activity.setContentView(it) } }

    @Test
    fun aNumberSetBeforeAttachIsShownOnceAttached() {
        val tab = TabBadgeView(host.context)
        // The count is set before the view is attached, which is the case the test is about.
        tab.setBadge(3)
        host.addView(tab)
        val number = tab.findViewById<TextView>(R.id.tv_badge_number)
        assertEquals(View.VISIBLE, number.visibility)
        assertEquals("3", number.text.toString())
    }

    @Test
    fun attachingAgainKeepsOneLayout() {
        val tab = TabBadgeView(host.context)
        host.addView(tab)
        host.removeView(tab)
        host.addView(tab)
        assertEquals(1, tab.childCount)
    }
}
