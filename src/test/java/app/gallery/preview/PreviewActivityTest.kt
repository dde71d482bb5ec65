/*
 * Exercises PreviewActivity under Robolectric. The first test puts a Page in the launch intent and
 * checks that create reads it into mediaItem and inflates the pager before failing on the database
 * name. The second test fills the activity's items by hand and fires PreviewClickListener. It then
 * moves the pager position and waits for the shared VideoSelection to drop the page that was
 * current at the click.
 */
package app.gallery.preview

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.data.model3.Page
import app.gallery.ui.PreviewClickListener
import app.video.selection.VideoSelection
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    @Test
    fun previewReadsItsItemThenStopsAtTheDatabaseName() {
        val page = Page(4, "/cache/VID_4.mp4", 9, "video/mp4", 0)
        // the extras' keys are hidden strings (""): the bundle under "" holds the item under ""
        val intent = Intent().putExtra("", Bundle().apply { putParcelable("", page) })
        val controller = Robolectric.buildActivity(PreviewActivity::class.java, intent)

        // create() throws, yet the activity instance keeps what it set up before the failure, and
        // the assertions below read that state.
        val stop = assertThrows(IllegalArgumentException::class.java) { controller.create() }
        assertTrue(stop.message!!.contains("empty name"))
        val activity = controller.get()
        assertEquals(page, activity.mediaItem)
        assertNotNull(activity.findViewById<ViewPager2>(R.id.pager))
    }

    @Test
    fun backLetsGoOfThePageShownAtTheClickEvenIfThePagerMovesMeanwhile() {
        val first = Page(1, "/cache/IMG_1.jpg", 3, null, 0)
        val second = Page(2, "/cache/IMG_2.jpg", 3, null, 0)
        val controller = Robolectric.buildActivity(PreviewActivity::class.java, Intent())
        // An empty intent fails at the same point; the test then sets items and currentPosition
        // itself.
        assertThrows(IllegalArgumentException::class.java) { controller.create() }
        val activity = controller.get().apply { items.addAll(listOf(first, second)); currentPosition = 1 }
        val selection = VideoSelection.instance.items.apply { value = listOf(first, second) }

        PreviewClickListener(activity).onClick(null)
        activity.currentPosition = 0 // the user swipes back before the background work ends
        val end = System.currentTimeMillis() + 5000
        // The loop idles the main looper every 20 ms for up to 5 seconds, so results posted back
        // from the background reach the LiveData.
        while (selection.value!!.size == 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // Position 1 at the click means second is removed; had the listener read the position
        // after the swipe, it would have removed first instead.
        assertEquals(listOf(first), selection.value)
    }
}
