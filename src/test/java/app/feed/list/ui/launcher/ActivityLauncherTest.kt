/*
 * Launches a Fragment through ActivityLauncher and follows the started intent into
 * FullscreenContainerActivity. It checks that the container shows that same Fragment instance in
 * its content frame. It also checks that a second container built from the same intent is already
 * finishing.
 */
package app.feed.list.ui.launcher

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.fullscreen.page.FullscreenContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityLauncherTest {

    @Test
    fun launchOpensTheFullscreenContainerWithThePage() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        ActivityLauncher(from, page).setDestination("news").launch()

        // nextStartedActivity pops the intent that Robolectric recorded, so it can be replayed
        // into a real container.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(FullscreenContainerActivity::class.java.name, started.component!!.className)
        val host = Robolectric.buildActivity(FullscreenContainerActivity::class.java, started).setup().get()
        // Idling lets the container's fragment transaction run before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame rather than equality: the page object itself must reach the container, not a
        // new instance.
        assertSame(page, host.supportFragmentManager.findFragmentById(android.R.id.content))

        // the same intent again is not a fresh start: the container closes
        val again = Robolectric.buildActivity(FullscreenContainerActivity::class.java, started).setup().get()
        assertTrue(again.isFinishing)
    }
}
