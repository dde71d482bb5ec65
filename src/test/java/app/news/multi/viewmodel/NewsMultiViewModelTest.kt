/*
 * Checks how the multi-tab news view model fills tabLiveData. With type 0 it reuses the categories
 * seeded into the shared cache, while any other type goes to the loader and ends in a failed
 * result.
 */
package app.news.multi.viewmodel

import app.feed.item.StringPair
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsMultiViewModelTest {

    @Test
    fun newsTabsComeFromThePreloadElseTheLoaderWhichStopsAtTheHiddenApi() {
        val cache = NewsCacheManager.getInstance()
        // Sets the cached tab index to the loader's mode, as the preload would leave it, so the
        // cached tabs count as current.
        cache.cachedTabIndex = NewsLoadManager.instance.getMode()
        cache.cachedTabs = listOf(StringPair("Top", "top"), StringPair("Sport", "sport"))
        val viewModel = NewsViewModelFactory().create(NewsMultiViewModel::class.java)

        // the news tab (type 0) reuses the categories the preload cached
        viewModel.type = 0
        // runBlocking waits for the suspending load to finish, so tabLiveData is already set when
        // it is read on the next line.
        runBlocking { viewModel.loadTab() }
        assertEquals(listOf("top", "sport"), viewModel.tabLiveData.value!!.payload!!.map { it.second })

        // another type asks the loader, whose service address is a hidden string
        viewModel.type = 1
        runBlocking { viewModel.loadTab() }
        assertFalse(viewModel.tabLiveData.value!!.isSuccess())
    }
}
