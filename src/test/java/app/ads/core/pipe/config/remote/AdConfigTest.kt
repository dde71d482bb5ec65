package app.ads.core.pipe.config.remote

import app.ads.guard.ReportEvent
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigTest {

    /** The request throttle passes with no record, and refuses (152) within 120 s of a written one. */
    @Test
    fun aRecordWrittenNowRefusesTheNextRequest() = runBlocking {
        AdConfig.checkAndRefresh(ReportEvent("install"))

        // the retry count and the host's record share one key: both are hidden strings ("")
        AdConfig.configFetcher.fetchWithDelay(3)
        try {
            AdConfig.checkAndRefresh(ReportEvent("install"))
            fail()
        } catch (e: AdsException) {
            assertEquals(152, e.code)
        }
    }
}
