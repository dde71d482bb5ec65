/*
 * Feeds two fake Baidu content items through a feed fragment wired to an AdLoader channel and
 * checks the rows the list shows. The fragment's presenter and factory are set before it is added.
 * The channel's ad listener is called as the SDK would call it, then the main looper is idled. The
 * adapter rows, their image children and the bound title view are checked last.
 */
package app.cpu.list

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.FeedAdapterHolder
import app.feed.list.ui.NewsFeedFragment2
import app.feed.list.ui.ResponseDataExtractor
import app.feed.list.ui.SelectionViewHolder
import app.feed.list.ui.UrlImageTarget
import app.news.cache.model.CacheEntry
import cn.wpandroideb.lictsalloy.vs.R
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A content item as the Baidu SDK hands it to the CPU loader. */
class SdkItem(
    override val title: String,
    override val smallImageUrls: List<String>? = null,
    override val imageUrls: List<String>? = null,
) : IBasicCPUData {
    override val type = "news"
    override val author = ""
    override val updateTime = ""
    override val brandName: String? = null
    override val contentClickUrl = "https://cpu.test/$title"
    override val thumbUrl = ""
    /**
     * Each view passed to onImpression is appended here in order, so the test can compare it with
     * the row it expects to be shown.
     */
    val impressions = mutableListOf<View>()
    override fun handleClick(view: View) {}
    override fun onImpression(view: View) {
        impressions += view
    }
}

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    @Test
    fun aBaiduChannelsItemsShowAsRowsOfTheFeedList() {
        val channel = AdLoader("1022", RuntimeEnvironment.getApplication(), "appsid")
        val fragment = NewsFeedFragment2()
        val presenter = SelectionViewHolder()
        // Presenter and factory are assigned before commitNow, which creates and attaches the
        // fragment.
        fragment.presenter = presenter
        fragment.factory = NewsFeedFragment2.ViewModelFactory(channel, presenter, ResponseDataExtractor)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // the list asked the SDK for a page; the SDK answers with two items
        val first = SdkItem("Baidu 0", smallImageUrls = listOf("https://img.test/a", "https://img.test/b", "https://img.test/c"))
        val second = SdkItem("Baidu 1", imageUrls = listOf("https://img.test/d"))
        // sessionLazy.value yields the channel's session; calling its adListener directly stands
        // in for the SDK's answer to the page request.
        channel.sessionLazy.value.adListener.onAdLoaded(listOf(first, second))
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val rows = (list.adapter as FeedAdapterHolder).items
        // Two items give four rows: the two CpuListItem rows first and two CacheEntry rows after
        // them.
        assertEquals(4, rows.size)
        assertTrue(rows[2] is CacheEntry && rows[3] is CacheEntry)
        val row = rows[0] as CpuListItem
        assertEquals("https://cpu.test/Baidu 0", row.source.clickUrl)
        // The first item carries three small images and the second only one large image, so each
        // row's children follow its own item's URLs in order.
        assertEquals(listOf("https://img.test/a", "https://img.test/b", "https://img.test/c"), row.children.map { (it as UrlImageTarget).url })
        assertEquals(listOf("https://img.test/d"), (rows[1] as CpuListItem).children.map { (it as UrlImageTarget).url })
        // The activity lays out position 0, so its view holder exists and carries the bound title.
        val shown = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Baidu 0", shown.findViewById<TextView>(R.id.title).text.toString())
        // the shown row reports its impression to the SDK's item
        assertEquals(listOf(shown), first.impressions)
    }
}
