/*
 * Checks that caching an ad sets its status to LoadSuccess. The test seeds AdCache's entries with
 * one slot whose position id, pos_cached, matches the ad's. It then caches an ADParam through a
 * CachedAdLoader for that slot.
 */
package ad.manager.callback

import ad.source.request.AdEntryList
import ad.source.request.AdSourceInfo
import app.ad.loader.impl.AdCache
import app.screen.model.Result2
import com.vimedia.ad.common.ADParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CachedAdLoaderTest {

    @Test
    fun aLoadedAdIsCachedAsLoadedNotAsShown() {
        val slot = AdSourceInfo("cached_feed", "", "pos_cached")
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(slot))))
        val ad = ADParam(1, "pos_cached", "")

        CachedAdLoader(slot, 0).cacheAd(ad)

        assertEquals(ADParam.ADItemStaus_LoadSuccess, ad.status)
    }
}
