/*
 * Checks that UnlockAdVideoFragment, once recreated as on a rotation, still calls its observer's
 * onContinue once when its close button is clicked. The launch is replayed by building
 * FullscreenContainerActivity from the intent the starting activity recorded.
 */
package app.ads.factory

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ad.source.request.AdStatusObserver
import app.feed.list.ui.launcher.ActivityLauncher
import app.fullscreen.page.FullscreenContainerActivity
import com.tz.gg.appproxy.config.bean.FlowPath
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnlockAdVideoFragmentTest {

    @Test
    fun closingThePageAfterARotationStillLetsTheFlowGoOn() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var next = 0
        // Counts onContinue calls: an observer lost in recreation gives 0, a duplicate call gives
        // 2, and the assertion needs exactly 1.
        val observer = object : AdStatusObserver() { override fun onContinue() { next++ } }
        ActivityLauncher(from, UnlockAdVideoFragment.newInstance("pos_unlock", observer, FlowPath("home", "", listOf()))).launch()
        val host = Robolectric.buildActivity(FullscreenContainerActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity, so the page must be looked up again in the
        // new fragment manager.
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.get().supportFragmentManager.findFragmentById(android.R.id.content) as UnlockAdVideoFragment
        // closing goes on with the flow, then asks for a service under a hidden name, which ARouter
        // refuses once an earlier test has set it up
        RxJavaPlugins.setErrorHandler { }
        try {
            page.binding.closeButton.performClick()
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        assertEquals(1, next)
    }
}
