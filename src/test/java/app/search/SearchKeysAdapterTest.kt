/*
 * Lists two SearchQuery rows through a MultiTypeAdapter that has SearchKeysAdapter registered,
 * then taps the second row. It checks that the tapped word reaches SearchViewModel.search, which
 * sets searchKeyword and opens a SearchResultFragment through the host page.
 */
package app.search

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.navigation.FragmentNavigator
import app.common.ui.page.PageHost
import app.screen.model.ValueConsumer
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchKeysAdapterTest {

    /** The page the hot words are listed on (the search page is not in the tree). */
    class SearchPage : Fragment(), PageHost, FragmentNavigator {
        /**
         * Holds the last fragment passed to startFragment, so the test can read back what search
         * opened.
         */
        var opened: Fragment? = null
        override fun startFragment(fragment: Fragment) {
            opened = fragment
        }
    }

    @Test
    fun aTappedHotWordIsSearchedAndOpensItsResultPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SearchPage()
        val model = SearchViewModel()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = MultiTypeAdapter(listOf(SearchQuery("weather"), SearchQuery("wifi"))).apply {
            // Registering under Any::class.java makes SearchKeysAdapter bind every item, whatever
            // its class. The callback passes the tapped query and this page to search.
            register(Any::class.java, SearchKeysAdapter(ValueConsumer { model.search(it.query, page) }))
        }
        activity.setContentView(list)
        // Idling lets the RecyclerView lay out, so getChildAt finds the rows. Child 1 is the
        // second item, "wifi".
        shadowOf(Looper.getMainLooper()).idle()

        val row = list.getChildAt(1) as TextView
        assertEquals("wifi", row.text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("wifi", model.searchKeyword.value.toString())
        // the keyword goes to the result page under a hidden key ("")
        assertEquals("wifi", (page.opened as SearchResultFragment).requireArguments().getString(""))
    }
}
