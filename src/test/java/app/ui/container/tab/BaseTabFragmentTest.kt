package app.ui.container.tab

import android.os.Looper
import android.view.View
import app.framework.core.base.common.ui.TabHost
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

    class NewsTab : BaseTabFragment() {
        override fun getTabKey(): String = "news"
    }

    class Host : TabHost()

    @Test
    fun aTabTheConfigDoesNotNameShowsTheFactorysRefusalAndNoPage() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val tab = NewsTab()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // No online config: the tab has no entry, and the ad-source factory refuses it.
        val binding = tab.getBinding() as TabContainerBinding
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertTrue(binding.messageText.text.endsWith("null]"))
        assertTrue(tab.childFragmentManager.fragments.isEmpty())
    }
}
