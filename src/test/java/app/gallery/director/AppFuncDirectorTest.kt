/*
 * Fetches the intent handler from the app's dependency graph. It checks that handling an intent
 * with a data URI returns 0 and starts MainActivity carrying that same URI.
 */
package app.gallery.director

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.di.AppGraph
import app.main.MainActivity
import app.router.callback.HandlerProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppFuncDirectorTest {

    @Test
    fun theAppsIntentHandlerOpensTheMainScreenWithTheIntentsData() {
        // the lock screen's open button hands it its activity
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The disabled-state object from baseAppComponent must implement HandlerProvider and
        // supply a non-null intentHandler; otherwise the cast or the !! fails.
        val handler = (AppGraph.baseAppComponent.disabledState as HandlerProvider).intentHandler!!
        val data = Uri.parse("app://open/news")

        assertEquals(0, handler.handle(activity, Intent().setData(data)))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The data URI must reach the started intent unchanged.
        assertEquals(data, started.data)
    }
}
