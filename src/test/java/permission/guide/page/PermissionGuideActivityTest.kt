/*
 * Checks that WifiHeaderFragment's action button, when the location permission was refused before,
 * leads to PermissionGuideActivity being started, and that the guide stays open until its empty
 * view is tapped. PermissionState.refused is shared global state, so the test sets it for the
 * click only and restores the earlier value in finally.
 */
package permission.guide.page

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.home.ui.WifiHeaderFragment
import cn.wpandroideb.lictsalloy.vs.R
import com.permission.core.check.PermissionState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionGuideActivityTest {

    @Test
    fun afterTheHeaderOpensTheSettingsTheGuideShowsAndATapClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = WifiHeaderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, header).commitNow()
        // the header's tiles stop on a hidden layout tag (WifiHeaderFragmentTest); the action button is set up before
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val refused = PermissionState.refused
        PermissionState.refused = true // the user refused the location permission before: the settings are opened
        try {
            header.mBinding.tvAction.performClick()
            // One second of looper time lets delayed posts run; any exception while idling is
            // ignored, so only the started intents are checked.
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        } finally {
            PermissionState.refused = refused
        }

        // nextStartedActivity is pulled until it gives null, so every intent started on the
        // application is looked at, not just the first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val guide: Intent? = started.firstOrNull { it.component?.className == PermissionGuideActivity::class.java.name }
        assertNotNull(guide)
        val page = Robolectric.buildActivity(PermissionGuideActivity::class.java, guide).setup().get()
        assertFalse(page.isFinishing)
        page.findViewById<android.view.View>(R.id.permission_guide_empty_view)!!.performClick()
        assertTrue(page.isFinishing)
    }
}
