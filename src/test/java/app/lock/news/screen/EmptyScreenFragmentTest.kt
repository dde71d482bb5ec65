/*
 * Puts the lock screen into its failed-news state and follows the empty screen's settings menu to
 * the close-news confirmation. It checks that confirming records a fresh timestamp in PrefsStore
 * and finishes the activity. The news state lives in the shared NewsStateStore, so the @After hook
 * resets it for later tests. The looper is idled several times because one idle pass is expected
 * to throw from BatteryMonitor, and the posted work after it must still run.
 */
package app.lock.news.screen

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.fragment.pager.FragmentCache
import app.lock.LockScreenActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EmptyScreenFragmentTest {

    @After
    fun forgetTheState() {
        NewsStateStore.newsState.value = NewsState.EMPTY
    }

    @Test
    fun failedNewsShowsTheEmptyScreenWhoseCloseNewsTurnsTheLockNewsOff() {
        FragmentCache.getInstance().observers.update(Result2(1))
        NewsStateStore.newsState.value = NewsState.EMPTY
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        NewsStateStore.setState(NewsState.ERROR)
        // the battery part stops: BatteryMonitor asks for the battery service by a hidden name (BatteryMonitor.kt:30)
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        // Walks the cause chain of the caught throwable and passes if any throwable in it has a
        // frame whose class name starts with app.battery.BatteryMonitor. A null stop gives an
        // empty sequence, so the assertion fails when idling throws nothing.
        assertTrue(generateSequence(stop) { it.cause }.any { it.stackTrace.any { f -> f.className.startsWith("app.battery.BatteryMonitor") } })
        repeat(3) { runCatching { shadowOf(Looper.getMainLooper()).idle() } } // on to the screen's posted settings popup

        val screen = activity.supportFragmentManager.findFragmentById(android.R.id.content) as EmptyScreenFragment
        val before = System.currentTimeMillis()
        screen.requireView().findViewById<View>(R.id.ec_icon_view).performClick()
        shadowOf(activity.application).latestPopupWindow.contentView
            .findViewById<View>(R.id.pw_item_close_cardscreen).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(PrefsStore.get().getTimestamp() >= before) // lock news marked shown: off for now
        assertTrue(activity.isFinishing)
    }
}
