/*
 * Checks how FragmentFactory builds a news tab. It reads the news ad settings from
 * SessionManager's session config and passes them, together with the tab's flags, to
 * VideoRouter.factory, then returns that factory's fragment. Both tests set the session and
 * replace the factory first, because loadFragment uses both. A tab whose type the factory does not
 * build makes the returned single fail with IllegalStateException.
 */
package app.news.fragment

import androidx.fragment.app.Fragment
import app.config.model.TabSettings
import app.online.config.OnlineConfigData
import app.online.config.SessionManager
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.BiFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentFactoryTest {

    @Test
    fun theSessionsNewsAdSettingsGoToTheRegisteredPageFactoryWithTheTabsFlags() {
        SessionManager.sessionStore.value =
            Gson().fromJson("""{"msgCfg":{"sdkType":"dp","appid":"7"}}""", OnlineConfigData::class.java)
        val page = Fragment()
        val asked = mutableListOf<Pair<Int, VideoRouter.Options>>()
        // The replaced factory records each mode and options it is asked for and returns one fixed
        // fragment, so the test can check both the call and the result.
        VideoRouter.factory = BiFunction { mode, options -> asked += mode to options; page }

        val shown = FragmentFactory(TabSettings.TabEntry(), request = DummyHost, preload = true, mode = false,
            cacheable = true, lazy = true).loadFragment().blockingGet()

        assertSame(page, shown)
        val (mode, options) = asked.single()
        assertEquals(1, mode)
        assertEquals(listOf(true, true, true), listOf(options.cacheable, options.reusable, options.flagged))
        assertEquals("dp" to "7", options.request.getSdkType() to options.request.appid)
    }

    @Test
    fun aTabOfATypeTheFactoryDoesNotBuildIsRefused() {
        SessionManager.sessionStore.value = Gson().fromJson("""{"msgCfg":{"sdkType":"dp"}}""", OnlineConfigData::class.java)
        VideoRouter.factory = BiFunction { _, _ -> Fragment() }
        val tab = Gson().fromJson("""{"type":"video"}""", TabSettings.TabEntry::class.java)

        FragmentFactory(tab, request = DummyHost, preload = false, mode = false).loadFragment().test()
            .assertError(IllegalStateException::class.java)
    }

    private object DummyHost : app.framework.core.base.common.ui.TabHost()
}
