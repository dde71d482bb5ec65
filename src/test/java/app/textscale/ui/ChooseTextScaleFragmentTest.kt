/*
 * Shows the text-scale dialog over a TextScaleTextView whose base size is 10, then feeds the
 * dialog's seek bar its top step as if dragged. The test checks that the step's option is marked,
 * the text grows to 13 sp at once, and both the stored count and the shared ZoomState move to the
 * new level.
 */
package app.textscale.ui

import android.os.Looper
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import app.browser.zoom.ZoomState
import app.router.storage.KeyValueStore
import com.tz.gg.kits.textscale.TextScaleTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseTextScaleFragmentTest {

    @Test
    fun aStepScalesTheTextLiveAndIsStored() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val text = TextScaleTextView(activity).apply { setBaseTextSize(10f) }
        activity.setContentView(text)
        ChooseTextScaleFragment().show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as ChooseTextScaleFragment
        val binding = ChooseTextScaleFragment.getBinding(dialog)
        val seekBar = binding.seekBar
        // A max of 2 gives three steps, 0 to 2. The bar starts at whatever level ZoomState holds,
        // which may have been set by an earlier test in the same process.
        assertEquals(2, seekBar.max)
        assertEquals(ZoomState.getInstance().currentLevel(), seekBar.progress)

        // the listener runs as a drag does: the large step is marked and the text grows at once
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 2, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.largeOption.isSelected)
        // The base size 10 at the 1.3 scale gives 13 sp, converted to px with the test's display
        // metrics.
        val expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, activity.resources.displayMetrics)
        assertEquals(expected, text.textSize, 0.01f)
        // Progress 2 is stored as level 3, one above the bar's index, and that level reads back as
        // a 1.3 scale.
        assertEquals(3, KeyValueStore.instance.readCount())
        assertEquals(1.3f, ZoomState.getInstance().getZoomScale().value!!, 0.001f)
    }
}
