/*
 * Builds two activities and checks that DefaultAppDelegate's finishActivities(false) marks both as
 * finishing.
 */
package app.lifecycle

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultAppDelegateTest {

    @Test
    fun finishesTheActivitiesTheAppOpened() {
        // the Application registered the delegate at start: it knows the activities created since
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Neither is finishing before the call, so the later assertion shows the call's effect.
        assertFalse(first.isFinishing || second.isFinishing)

        DefaultAppDelegate.getInstance().finishActivities(false)

        assertTrue(first.isFinishing && second.isFinishing)
    }
}
