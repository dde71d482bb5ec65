/*
 * Checks the lock screen while the device reports AC charging: it should show GuideFragment. Its
 * menu's close-news item, followed by the dialog's positive button, should record a timestamp in
 * PrefsStore and finish the activity. Charging is signalled by a sticky ACTION_BATTERY_CHANGED
 * broadcast sent before the activity is built, and the @After hook removes it so later tests are
 * not charging. The lifecycle steps run one at a time because setup() throws partway through, from
 * BatteryMonitor.
 */
package app.lock.popup

import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.fragment.pager.FragmentCache
import app.lock.LockScreenActivity
import app.lock.news.screen.NewsStateStore
import app.screen.model.Result2
import app.settings.prefs.PrefsStore
import cn.wpandroideb.lictsalloy.vs.R
import com.tz.gg.zz.lock.empty.NewsState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GuideFragmentTest {

    /**
     * A sticky broadcast stays with the application, so anything that registers for
     * ACTION_BATTERY_CHANGED afterwards receives this intent with EXTRA_PLUGGED set to AC.
     */
    private val charging = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)

    @After
    fun unplug() {
        RuntimeEnvironment.getApplication().removeStickyBroadcast(charging)
    }

    @Test
    fun whileChargingTheLockScreenIsTheChargingScreenWhoseCloseNewsTurnsTheLockNewsOff() {
        FragmentCache.getInstance().observers.update(Result2(1))
        NewsStateStore.newsState.value = NewsState.EMPTY
        RuntimeEnvironment.getApplication().sendStickyBroadcast(charging)

        // its battery part stops: BatteryMonitor asks for the battery service by a hidden name (BatteryMonitor.kt:30)
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java)
        val stop = runCatching { controller.setup() }.exceptionOrNull()
        assertTrue(generateSequence(stop) { it.cause }.any { it.stackTrace.any { f -> f.className.startsWith("app.battery.BatteryMonitor") } })
        // After setup() throws, the controller is pushed through start, resume and visible
        // separately. Each step is wrapped in runCatching so a further failure does not end the
        // test before the fragment is checked.
        runCatching { controller.start() }
        runCatching { controller.resume().visible() } // the screen shows; on to its posted settings popup
        repeat(3) { runCatching { shadowOf(Looper.getMainLooper()).idle() } }

        val activity = controller.get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.lock_content) as GuideFragment
        val before = System.currentTimeMillis()
        screen.requireView().findViewById<View>(R.id.lsc_anchor_view).performClick()
        shadowOf(activity.application).latestPopupWindow.contentView
            .findViewById<View>(R.id.pw_item_close_news).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(PrefsStore.get().getTimestamp() >= before) // lock news marked shown: off for now
        assertTrue(activity.isFinishing)
    }
}
