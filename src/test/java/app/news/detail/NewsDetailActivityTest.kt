/*
 * Follows a news row from the 360 news binder to NewsDetailActivity and checks the article page.
 * The web view should load the item's link, the error layout should stay hidden, the text zoom
 * should follow the font setting, and the close button should finish the page. The activity is
 * built from the exact intent the row click started, so it receives the same extras the app
 * passes.
 */
package app.news.detail

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.click.News360Impl
import app.feed.item.FeedItem
import app.feed.item.ItemDescriptor
import app.feed.item.ItemViews
import app.fragment.pager.FragmentCache
import app.screen.model.Result2
import cn.wpandroideb.lictsalloy.vs.R
import core.settings.font.state.ActiveStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {

    @Test
    fun aNewsRowOpensItsArticleWhichReloadsZoomsAndCloses() {
        val list = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The link sits in author and the text in iconUrl; the assertion below expects the opened
        // page to load the value of author.
        val item = FeedItem().apply { iconUrl = "Rain tomorrow"; author = "https://news.example/a1" }
        val row = TextView(list)
        News360Impl.NewsViewBinder(item).accept(ItemViews("", row, listOf(row), emptyList()))
        row.performClick()

        val opened = shadowOf(list).nextStartedActivity
        val controller = Robolectric.buildActivity(NewsDetailActivity::class.java, opened).setup()
        val page = controller.get()
        val web = page.findViewById<WebView>(R.id.news_web_view)!!
        assertEquals("https://news.example/a1", shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, page.findViewById<View>(R.id.news_error_layout)!!.visibility)

        // the news font from the online config zooms the article's text
        ActiveStatus.textSizeLevel = 1
        FragmentCache.getInstance().observers.setValue(Result2(0, "", ItemDescriptor("360", "")))
        shadowOf(Looper.getMainLooper()).idle()
        // With textSizeLevel 1 the expected zoom is 120, up from the WebView default of 100.
        assertEquals(120, web.settings.textZoom)

        page.findViewById<View>(R.id.news_reload_button)!!.performClick()
        page.findViewById<View>(R.id.news_close_button)!!.performClick()
        assertTrue(page.isFinishing)
    }
}
