/*
 * Runs the same start, stop, start sequence for SetAnimator on a view in a real activity, and
 * fails only if one of the calls throws.
 */
package app.animation.effect

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetAnimatorTest {

    @Test
    fun startsAgainAfterStop() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = View(activity)
        val animator = SetAnimator(activity) {}
        animator.start(view, 100, 0f, 1f)
        animator.stop()
        animator.start(view, 100, 0f, 1f)
    }
}
