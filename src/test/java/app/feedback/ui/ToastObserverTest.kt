/*
 * Opens LotteryFragment in a Robolectric activity, sets the view model's countdown to zero and
 * presses the spin button. It then checks that exactly one more toast appeared and that its only
 * TextView holds empty text.
 */
package app.feedback.ui

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastObserverTest {

    @Test
    fun aSpinWithNoSpinsLeftShowsTheViewModelsMessageAsAToast() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        // Looper work is wrapped in runCatching so that failures from the page's other startup
        // work do not end the test before the click.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // The toast count is taken before the click because the page may already have shown toasts
        // while starting.
        val before = ShadowToast.shownToastCount()

        // no spins left: the view model posts a toast message, which the page's ToastObserver shows
        page.viewModel.countdown.value = 0
        page.binding.includeDial.btnSpin.performClick()
        runCatching { shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(before + 1, ShadowToast.shownToastCount())
        val view = ShadowToast.getLatestToast().view as ViewGroup
        // The toast's view is searched for TextView children; single() fails if there is none or
        // more than one.
        val text = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<TextView>().single()
        // the message is a hidden string (LotteryFragment.kt:280), so the toast's text is empty
        assertEquals("", text.text.toString())
    }
}
