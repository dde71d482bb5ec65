package app.lottery.goldfly

import android.animation.Animator
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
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
    fun flightsAddCopiesThatLeaveWhenTheyLandAndTellTheListenerOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val start = ImageView(activity)
        val end = View(activity)
        container.addView(start, FrameLayout.LayoutParams(40, 40))
        container.addView(end, FrameLayout.LayoutParams(20, 20))
        activity.setContentView(container)
        val events = mutableListOf<String>()

        FlyAnimHelper.startFly(container, start, end, 3, object : FlyAnimHelper.FlyListener {
            override fun onStart(animation: Animator) { events += "start" }
            override fun onEnd(animation: Animator) { events += "end" }
            override fun update(fraction: Float) {}
        })
        GoldFlyAnimator.flyGold(container, start, end, 2, null)
        assertEquals(2 + 3 + 2, container.childCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, container.childCount)
        assertEquals(listOf("start", "end"), events)
    }
}
