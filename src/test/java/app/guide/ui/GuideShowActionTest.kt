/*
 * Checks the two guide actions against a real view tree in a Robolectric activity. Each test adds
 * a 200x100 button and idles the main looper so layout gives it a position. It then invokes the
 * action and idles again so the action's views reach the decor. bubble searches the tree for the
 * image made from the guide's click drawable, so its presence shows whether a guide is on screen.
 */
package app.guide.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.wpandroideb.lictsalloy.vs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuideShowActionTest {

    /**
     * Depth-first: returns the first ImageView whose drawable was created from that resource,
     * checking children in order, or null when none is attached.
     */
    private fun bubble(view: View): ImageView? = when {
        view is ImageView && shadowOf(view.drawable).createdFromResId == R.drawable.dazibao_img_guide_click_2 -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { bubble(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theGuideHighlightsItsTargetPassesATapOnAndIsGoneAfterFiveSeconds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicks = 0
        val target = Button(activity).apply { setOnClickListener { clicks++ } }
        activity.setContentView(FrameLayout(activity).apply { addView(target, 200, 100) })
        // Runs the pending layout pass so getLocationInWindow reports the button's real place.
        shadowOf(Looper.getMainLooper()).idle()
        val model = ViewModelProvider(activity)[GuideViewModel::class.java]

        GuideShowAction(model, target, activity).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView as ViewGroup
        assertNotNull(bubble(decor))

        // a tap on the highlighted target reaches the target itself
        val mask = decor.getChildAt(decor.childCount - 1)
        // The tap point is the window origin plus half of 200x100, the button's centre: origin x +
        // 100, origin y + 50.
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + 100f
        val y = at[1] + 50f
        val now = SystemClock.uptimeMillis()
        // DOWN then UP at the same spot and time go to the decor's topmost child; a click count of
        // 1 shows the pair reached the button beneath it.
        mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(1, clicks)

        // Advances the looper's clock by five seconds; after that the bubble must be gone and the
        // target's rotation back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(bubble(decor))
        assertEquals(0f, target.rotation)
    }

    @Test
    fun theAnchorGuideShowsItsBubbleAndATapOnItClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val target = Button(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(target, 200, 100) })
        shadowOf(Looper.getMainLooper()).idle()
        val model = ViewModelProvider(activity)[GuideViewModel::class.java]

        GuideAnchorAction(model, target, activity).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView as ViewGroup
        // Breadth-first walk: each level holds the children of the previous level's ViewGroups,
        // and the sequence ends when a level is empty; the levels are flattened and filtered by
        // the guide item image id.
        val bubbles = generateSequence(listOf<View>(decor)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filter { it.id == R.id.guide_item_image }.toList()
        // Exactly one bubble is shown, and the model has recorded a guide.
        assertEquals(1, bubbles.size)
        assertNotNull(model.guide)

        // Clicking that bubble must remove the click-drawable image from the decor.
        bubbles[0].performClick()
        assertNull(bubble(decor))
    }
}
