/*
 * Fills a SortPopWindow with two TaggedSetting rows, shows it, and clicks the second row. It
 * checks that the row's action ran, that the row became the menu's selection and its only enabled
 * row, and that the popup closed.
 */
package app.widget.popup

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.TaggedSetting
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.module.widget.SortPopWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortItemSelectListenerTest {

    @Test
    fun pickingARowMarksItRunsItAndClosesTheMenu() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var sorted = ""
        val byName = TaggedSetting("name", true) { sorted = "name" }
        val bySize = TaggedSetting("size", false) { sorted = "size" }
        // the sort tab's menu, filled as TxTab.setupWithTabLayout fills it
        val menu = SortPopWindow(activity)
        menu.adapter.setData(listOf(byName, bySize))
        menu.showAtLocation(activity.window.decorView, 0, 0, 0)
        val list = menu.contentView.findViewById<RecyclerView>(R.id.sort_list)
        // The list is measured by hand at 480 px wide with unbounded height, then laid out, so the
        // RecyclerView creates both rows. Without a layout pass it has no child views to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 480, list.measuredHeight)

        // Child 1 is the size row, following the order given to setData.
        list.getChildAt(1).performClick()

        assertEquals("size", sorted)
        assertEquals("size", menu.selectedItem)
        assertTrue(bySize.enabled)
        assertFalse(byName.enabled)
        assertFalse(menu.isShowing)
    }
}
