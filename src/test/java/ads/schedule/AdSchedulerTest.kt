package ads.schedule

import ad.source.request.AdEntryList
import ad.source.request.AdRequest
import ad.source.request.AdSourceInfo
import app.ad.loader.impl.AdCache
import app.ads.cache.holder.AdEntry
import app.ads.core.data.store.EventTimeStore
import app.screen.model.Result2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSchedulerTest {

    /** The timed run (the app's ad module schedules it): 50 ads a day with no config; a closed ad is timed. */
    @Test
    fun runsPassUntilTheDaysAdsAreUsedUpAndAClosedAdIsTimed() = runBlocking {
        repeat(51) { assertTrue(AdScheduler.awaitNextRun()) }
        assertFalse(AdScheduler.awaitNextRun())

        // the placement's type is a hidden string ("") in the SDK's table, as the consumer compares it
        AdCache.instance.entries.setValue(Result2(0, "", AdEntryList(listOf(AdSourceInfo("timed_plaque", "", "pos_t")))))
        val before = System.currentTimeMillis()
        AdCache.instance.items.forEach { it.accept(AdEntry(AdRequest("timed_plaque"), AdStatus.CLOSE, "")) }
        assertTrue(EventTimeStore.lastEventTime().blockingGet() >= before)
    }
}
