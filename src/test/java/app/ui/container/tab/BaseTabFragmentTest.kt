/*
 * Adds two tab fragments to a TabHost activity after seeding the session's online config and the
 * video page factory, then checks what each tab puts in its container. The news tab ends up with
 * the factory's page as its only child, and that page is placed in the tab binding's fragment
 * container. The video tab shows no loading view, an empty message and no child at all. Both tabs
 * go into the same android.R.id.content, one after the other.
 */
package app.ui.container.tab

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.framework.core.base.common.ui.TabHost
import app.news.fragment.VideoRouter
import app.online.config.OnlineConfigData
import app.online.config.SessionManager
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.BiFunction
import app.ui.databinding.TabContainerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseTabFragmentTest {

    /**
     * These subclasses differ only in the key they return, and that key selects which branch of
     * BaseTabFragment the test exercises.
     */
    class NewsTab : BaseTabFragment() {
        override fun getTabKey(): String = "news"
    }

    class VideoTab : BaseTabFragment() {
        override fun getTabKey(): String = "video"
    }

    class Host : TabHost()

    @Test
    fun aTabShowsThePageOfTheSessionsAdSourceOrTheFactorysRefusal() {
        /**
         * The session config is set before any tab is added, so the tabs see it as they start. Its
         * JSON names the dp source for messages and one tab of type video.
         */
        SessionManager.sessionStore.value = Gson().fromJson(
            """{"msgCfg":{"sdkType":"dp"},"pollCfg":{"tab1":{"type":"video","sdkType":"dp"}}}""", OnlineConfigData::class.java)
        val page = Fragment(android.R.layout.simple_list_item_1)
        /**
         * Every request to the video factory returns this one fragment, whatever its two arguments
         * are. The first assertion compares the tab's children against this exact instance.
         */
        VideoRouter.factory = BiFunction { _, _ -> page }

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val tab = NewsTab()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        /**
         * Idling runs any main-looper work the tab queued while starting, so its child fragments
         * are in place before they are inspected.
         */
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(page), tab.childFragmentManager.fragments)
        /**
         * The page's view must hang directly from the container in the tab's own binding.
         */
        assertEquals((tab.getBinding() as TabContainerBinding).fragmentContainer, page.requireView().parent)

        // A tab of a type: the one type the factory builds is hidden (FragmentFactory.kt:59), so it refuses,
        // and its message (hidden too) shows instead of a page.
        val other = VideoTab()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, other).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = other.getBinding() as TabContainerBinding
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals("", binding.messageText.text.toString())
        assertTrue(other.childFragmentManager.fragments.isEmpty())
    }
}
