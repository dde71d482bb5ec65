package ad.dialog.open

import ad.screen.AdScreen
import app.battery.ForegroundAdTrigger
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForegroundAdTriggerTest {

    class MarkedActivity : FragmentActivity(), AdScreen

    @Test
    fun goingToTheBackgroundStopsOnTheHiddenServiceName() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ForegroundAdTrigger.INSTANCE)
        val controller = Robolectric.buildActivity(MarkedActivity::class.java).setup().pause()
        // the trigger asks whether the app is still in front; the activity service's name is a
        // hidden string, so there is no service to ask
        assertThrows(NullPointerException::class.java) { controller.stop() }
    }
}
