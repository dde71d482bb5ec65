package app.search

import app.common.cache.CacheManager
import app.common.ui.data.Holder
import kotlinx.coroutines.runBlocking
import network.hotspot.HotspotApiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchResultsLoaderTest {

    private fun loadHotwords(): Holder<List<SearchQuery>>? {
        val viewModel = SearchViewModel()
        runBlocking { SearchResultsLoader(viewModel).load() }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return viewModel.hotwords.value
    }

    @Test
    fun hotWordsCachedUnderAnHourAreShownAndTheNetworkStopsOnTheHiddenUrl() {
        // nothing cached: the hot-word API's base URL is a hidden string, so the call stops and none are shown
        val none = loadHotwords()
        assertTrue(none!!.isLoaded())
        assertEquals(emptyList<SearchQuery>(), none.value)
        assertFalse(HotspotApiHolder.hotspotApi.isInitialized())

        // words the last answer cached (its cache key is a hidden string too) are shown as they are
        CacheManager.instance.put("", """[{"keyword":"weather"},{"keyword":"wifi"}]""")
        val cached = loadHotwords()
        assertEquals(listOf("weather", "wifi"), cached!!.value!!.map { it.query })
    }
}
