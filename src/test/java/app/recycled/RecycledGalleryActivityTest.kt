/*
 * Creates the recycle bin activity and expects creation to throw once its view model opens the
 * database. It then checks that the layout set before the failure already holds the tab bar and
 * both button labels.
 */
package app.recycled

import android.widget.TextView
import cn.wpandroideb.lictsalloy.vs.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecycledGalleryActivityTest {

    @Test
    fun recycleBinShowsItsLayoutThenStopsAtTheDatabaseName() {
        val controller = Robolectric.buildActivity(RecycledGalleryActivity::class.java)
        // its view model reads GalleryDataBase, whose name is a hidden string ("")
        val stop = assertThrows(IllegalArgumentException::class.java) { controller.create() }
        assertTrue(stop.message!!.contains("empty name"))

        // get() returns the activity instance even though create() threw, so its views can still
        // be inspected.
        val activity = controller.get()
        assertNotNull(activity.findViewById<TabLayout>(R.id.tabLayout))
        assertEquals("Restore", activity.findViewById<TextView>(R.id.primaryButton)!!.text.toString())
        assertEquals("Delete", activity.findViewById<TextView>(R.id.secondaryButton)!!.text.toString())
    }
}
