package app.ads.guard

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportCoroutineTest {

    @Test
    fun theInstallReportStopsAtItsHiddenServerAddress() {
        // the ad module's start runs the report (its coroutine logs the failure); the report's API is
        // built on the online config's base URL, a hidden string (""), which Retrofit refuses
        assertThrows(IllegalArgumentException::class.java) { ReportConfig.api.value }
    }
}
