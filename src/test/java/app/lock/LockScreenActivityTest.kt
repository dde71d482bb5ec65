/*
 * Builds the lock screen activity under Robolectric and checks three things: it is allowed over
 * the keyguard, its LockScreenFragment holds a NewsContainerFragment in its container, and
 * clicking the close button finishes the activity. Both store writes come before the build, so the
 * screen starts from a known news state.
 */
package app.lock

import android.os.Looper
import android.view.View
import app.fragment.pager.FragmentCache
import app.lock.news.screen.NewsStateStore
import app.lock.popup.LockScreenFragment
import app.news.fragment2.NewsContainerFragment
import app.screen.model.Result2
import cn.wpandroideb.lictsalloy.vs.R
import com.tz.gg.zz.lock.empty.NewsState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockScreenActivityTest {

    @Test
    fun theLockScreenShowsTheNewsPageAboveTheLockScreenAndItsCloseButtonLeaves() {
        FragmentCache.getInstance().observers.update(Result2(1)) // no news source known yet
        NewsStateStore.newsState.value = NewsState.EMPTY // no failed news load left by another test
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        // setup() has already run the lifecycle to resumed, and idling then runs whatever the
        // activity posted during that time, so the fragment lookups below see its settled state.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).showWhenLocked)

        val screen = activity.supportFragmentManager.findFragmentById(R.id.lock_content) as LockScreenFragment
        // the app's news page (PagerHost) sits in the lock screen's container
        assertTrue(screen.childFragmentManager.findFragmentById(R.id.container) is NewsContainerFragment)

        screen.requireView().findViewById<View>(R.id.lsc_close_button).performClick()
        assertTrue(activity.isFinishing)
    }

}
