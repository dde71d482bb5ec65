/*
 * Drives a swipe-back page with synthetic touches in Robolectric. The activity's layout is
 * measured and laid out at 1000×1000 px, and then two horizontal drags are sent to it: a short one
 * that must leave the page open with its content back at zero offset, and a long one that must
 * finish the activity.
 */
package app.swipeback

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeBackActivityTest {

    /**
     * Sends one down, move, move, up gesture along y = 500, with every event stamped at the same
     * time. It starts at x = 10 and passes through half of toX, so toX = 300 gives 10 → 150 → 300
     * → 300.
     */
    private fun swipe(layout: View, toX: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to toX / 2, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 500f, 0))
        }
    }

    @Test
    fun aSwipeOverHalfTheWidthClosesThePage() {
        val activity = Robolectric.buildActivity(SwipeBackActivity::class.java).setup().get()
        activity.setContentView(TextView(activity).apply { text = "page" })
        val layout = activity.swipeBackLayout
        // The layout is measured and laid out by hand so that it has a 1000 px width to compare
        // each drag against.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 1000, 1000)

        swipe(layout, 300f)
        assertFalse(activity.isFinishing)
        assertTrue(layout.getChildAt(0).translationX == 0f)

        swipe(layout, 800f)
        assertTrue(activity.isFinishing)
    }
}
