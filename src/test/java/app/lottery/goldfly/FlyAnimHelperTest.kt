/*
 * Hosts a LotteryFragment in a plain FragmentActivity, waits for its view model to load its items,
 * then runs the prize flight and checks the views it adds and removes. The wait polls the main
 * looper every 50 ms for up to 20 seconds because the items arrive asynchronously. The !! after
 * the loop fails the test if they never arrive.
 */
package app.lottery.goldfly

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlyAnimHelperTest {

    @Test
    fun aPrizesGoldFliesFromTheWheelToTheWalletAndTheCopiesLeaveWhenTheyLand() {
        // the lottery page runs the flight when a prize's dialog closes (LotteryFragment.animateResultView)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        val deadline = System.currentTimeMillis() + 20_000
        while (page.viewModel.items.value == null && System.currentTimeMillis() < deadline) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(50)
        }
        page.viewModel.items.value!!.autoLottery = false
        val root = page.binding.rlRoot
        val before = root.childCount

        LotteryFragment.animateResultView(page)
        assertEquals(View.VISIBLE, page.binding.ivLight.visibility)
        assertEquals(before + 4, root.childCount) // four coins from the light to the wallet's gold

        // Advancing the looper clock by three seconds lets the flight finish. The four coin copies
        // are then expected to be gone, which brings the child count back to its value before the
        // animation.
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
        assertEquals(before, root.childCount)
        assertEquals(View.INVISIBLE, page.binding.flyImage.visibility)
    }
}
