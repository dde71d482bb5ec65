/*
 * Starts MainActivity and expects setup to throw, with an ARouter HandlerException somewhere in
 * the cause chain. It then checks that the status bar colour was already applied before the
 * failure.
 */
package app.ui.main

import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScratchHostActivityTest {

    @Test
    fun scratchHostColoursTheStatusBarThenStopsOnItsHiddenRoute() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // runCatching keeps the controller in reach, so the window can still be read after setup
        // throws.
        val error = runCatching { controller.setup() }.exceptionOrNull()
        // the scratch page's route is a hidden string: ARouter refuses the empty path
        assertTrue(error.toString(), generateSequence(error) { it.cause }.any { it is HandlerException })
        val color = RuntimeEnvironment.getApplication().getColor(cn.wpandroideb.lictsalloy.vs.R.color.colorStatusBar)
        assertEquals(color, controller.get().window.statusBarColor)
    }
}
