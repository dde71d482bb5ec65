package app.gallery.preview

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.data.model3.Page
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    @Test
    fun previewReadsItsItemThenStopsAtTheDatabaseName() {
        val page = Page(4, "/cache/VID_4.mp4", 9, "video/mp4", 0)
        // the extras' keys are hidden strings (""): the bundle under "" holds the item under ""
        val intent = Intent().putExtra("", Bundle().apply { putParcelable("", page) })
        val controller = Robolectric.buildActivity(PreviewActivity::class.java, intent)

        val stop = assertThrows(IllegalArgumentException::class.java) { controller.create() }
        assertTrue(stop.message!!.contains("empty name"))
        val activity = controller.get()
        assertEquals(page, activity.mediaItem)
        assertNotNull(activity.findViewById<ViewPager2>(R.id.pager))
    }
}
