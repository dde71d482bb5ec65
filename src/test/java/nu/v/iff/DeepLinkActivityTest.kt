/*
 * Checks that a browsable VIEW link whose scheme is the app's package name resolves to
 * DeepLinkActivity alone, and that the activity, launched with it, finishes without starting
 * another.
 */
package nu.v.iff

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @Test
    fun aLinkOfTheAppsSchemeReachesTheActivityWhichClosesWithoutARoute() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${app.packageName}://open/x/splash/1"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // single() fails the test if no activity, or more than one, takes the link.
        val target = app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        assertEquals(DeepLinkActivity::class.java.name, target)

        // the path's separator is a hidden string (DeepLinkActivity.kt:23), so no position matches
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // isFinishing is already true right after setup, so the activity called finish during its
        // launch.
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }
}
