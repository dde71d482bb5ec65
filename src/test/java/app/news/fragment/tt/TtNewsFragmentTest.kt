/*
 * Hosts the news page in a bare Robolectric activity, drains the main looper so posted work
 * finishes, then checks that the news container is shown, the placeholder is gone, and the child
 * fragment in the inner container shows the expected text.
 */
package app.news.fragment.tt

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TtNewsFragmentTest {

    @Test
    fun startsTheSdkAndPutsItsNewsWidgetInTheContainer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TtNewsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Idling the main looper runs the work posted during commitNow, and the visibility checks
        // below depend on that work having run.
        shadowOf(Looper.getMainLooper()).idle()

        val root = page.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.news_container).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.placeholder_view).visibility)
        // position 0: the SDK's news tabs widget
        val widget = page.childFragmentManager.findFragmentById(R.id.container_layout)!!
        assertEquals("Toutiao news (tabs)", (widget.requireView() as TextView).text.toString())
    }
}
