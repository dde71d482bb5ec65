/*
 * Hands a Fragment to FragmentHostActivity through the shared RouteServiceHolder and starts the
 * host with an intent tagged by RecentExtraCache. It checks that the page is added as the host's
 * content and that a home-key close-system-dialogs broadcast finishes the host. The holder is
 * process-wide, so the entry is removed in finally whether the asserts pass or not.
 */
package app.host

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.base.ui.route.RouteServiceHolder
import app.flow.model.StringTable
import app.intent.RecentExtraCache
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentHostActivityTest {

    @Test
    fun showsTheHandedPageAndClosesWhenTheSystemClosesItsDialogs() {
        val app = RuntimeEnvironment.getApplication()
        val page = Fragment()
        // Stored before the host is built, so it is already present during setup.
        RouteServiceHolder.instance().put(StringTable.KEY_FRAGMENT, page)
        val intent = Intent(app, FragmentHostActivity::class.java)
        RecentExtraCache.tagWithNextId(intent)

        try {
            val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(page, host.contentFragment)
            assertTrue(page.isAdded)
            assertFalse(host.isFinishing)

            // the host listens half a second after it resumes; then the home key closes it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            // The reason extra is homekey, the case that must finish the host.
            app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.isFinishing)
        } finally {
            // every hidden key is "": later pages would read this page as their own value
            RouteServiceHolder.instance().remove(StringTable.KEY_FRAGMENT)
        }
    }
}
