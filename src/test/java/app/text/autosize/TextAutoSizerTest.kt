/*
 * Checks that attaching the auto-sizer to a root multiplies a child TextView's size by the
 * process-wide zoom scale. At level 3, a 20 px title reads 26 px once the main looper has run.
 */
package app.text.autosize

import android.os.Looper
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.browser.zoom.ZoomState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextAutoSizerTest {

    @Test
    fun zoomLevelScalesTheTextOfAView() {
        // level 3 → 1.3× (ZoomState is one for the process: an earlier test may have made it)
        ZoomState.getInstance().update(3f)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val title = TextView(activity).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f) }
        val root = FrameLayout(activity).apply { addView(title) }
        activity.setContentView(root)

        TextAutoSizer().attachTo(root)
        // The main looper is idled before the assertion, so any resize that attachTo queued has
        // run first.
        shadowOf(Looper.getMainLooper()).idle()

        // 20 px × 1.3 = 26 px, with 0.01 allowed for float rounding.
        assertEquals(26f, title.textSize, 0.01f)
    }
}
