/*
 * Tests the news list page NewsFeedFragment2 and its MessageLoader against a fake
 * ApiHolder.CpuFeedProvider. The first test parses a server JSON page with Gson and maps it
 * through ItemListMapper. It feeds the result to the fragment via its ViewModelFactory, then
 * checks the row layout with ad rows, the bound views and the lock-screen NewsState. The second
 * test records which page number the loader requests on each refresh or load-more.
 */
package app.feed.list.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.FeedAdapterHolder
import app.lock.news.screen.NewsStateStore
import app.news.cache.model.CacheEntry
import com.tz.gg.zz.lock.empty.NewsState
import cn.wpandroideb.lictsalloy.vs.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFeedFragment2Test {

    @Test
    fun theListShowsAServerPageOfPostsWithAnAdRowAtTwoAndSix() {
        // one page as the news API answers it, parsed by the feed's own model and mapper
        val posts = (0 until 10).joinToString(",") { """{"u":"https://news.test/$it","t":"Post $it","c":"news","f":"Source $it"}""" }
        // Ten posts become ten FeedItem2 rows; with ad rows inserted at positions 2 and 6, the
        // list holds 12 rows.
        val page = Gson().fromJson<PageResultHolder<List<Post>>>(
            """{"errno":0,"data":{"version":"1","res":[$posts]}}""",
            object : TypeToken<PageResultHolder<List<Post>>>() {}.type
        )
        val channel = object : ApiHolder.CpuFeedProvider {
            // fetchList never emits, so only fetchPage supplies data in these tests.
            override fun fetchList(): Observable<List<FeedItem>> = Observable.never()
            override fun fetchPage(type: Int, itemType: Int): Observable<List<Post>> = Observable.just(ItemListMapper.apply(page))
        }
        // The store starts at EMPTY, so the SUCCESS checked at the end can only come from this
        // page's load.
        NewsStateStore.newsState.value = NewsState.EMPTY
        val fragment = NewsFeedFragment2()
        val presenter = SelectionViewHolder()
        fragment.presenter = presenter
        fragment.factory = NewsFeedFragment2.ViewModelFactory(channel, presenter, ResponseDataExtractor)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val rows = (list.adapter as FeedAdapterHolder).items
        // Posts 0 and 1 sit at rows 0 and 1, an ad at 2, posts 2 to 4 at rows 3 to 5, an ad at 6,
        // and posts 5 to 9 at rows 7 to 11.
        assertEquals(12, rows.size)
        assertTrue(rows[2] is CacheEntry && rows[6] is CacheEntry)
        assertEquals("Post 0", (rows[0] as FeedItem2).summary)
        assertEquals("Post 9", (rows[11] as FeedItem2).summary)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Post 0", first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Source 0", first.findViewById<TextView>(R.id.from).text.toString())
        // the page's presenter tells the lock-screen news that news came
        assertEquals(NewsState.SUCCESS, NewsStateStore.newsState.value)
    }

    @Test
    fun moreLoadsTheNextPageAndAPullToRefreshTheFirst() {
        val pages = mutableListOf<Int>()
        val channel = object : ApiHolder.CpuFeedProvider {
            override fun fetchList(): Observable<List<FeedItem>> = Observable.never()
            // The type argument is recorded as the requested page number; each call returns a
            // single default Post.
            override fun fetchPage(type: Int, itemType: Int): Observable<List<Post>> = Observable.just(listOf(Post())).also { pages.add(type) }
        }
        val loader = MessageLoader(channel, SelectionViewHolder(), ResponseDataExtractor)
        // true is a pull-to-refresh and false a load of the next page: refresh asks for page 0,
        // more asks for page 1, and refreshing again goes back to 0.
        for (refresh in listOf(true, false, true)) {
            loader.refresh(refresh)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(0, 1, 0), pages)
    }
}
