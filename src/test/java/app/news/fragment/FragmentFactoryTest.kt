package app.news.fragment

import androidx.fragment.app.Fragment
import app.config.model.TabSettings
import io.reactivex.rxjava3.functions.BiFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentFactoryTest {

    @Test
    fun withNoSessionATabOfThePresetSourceGetsTheRegisteredPageWithItsFlags() {
        val page = Fragment()
        val asked = mutableListOf<Pair<Int, VideoRouter.Options>>()
        VideoRouter.factory = BiFunction { mode, options -> asked += mode to options; page }

        // The preset source's type is a hidden string (""), which a tab with no type matches.
        val shown = FragmentFactory(TabSettings.TabEntry(), request = DummyHost, preload = true, mode = false,
            cacheable = true, lazy = true).loadFragment().blockingGet()

        assertSame(page, shown)
        val (mode, options) = asked.single()
        assertEquals(1, mode)
        assertEquals(listOf(true, true, true), listOf(options.cacheable, options.reusable, options.flagged))
        assertEquals("", options.request.getSdkType())
    }

    private object DummyHost : app.framework.core.base.common.ui.TabHost()
}
