package gdt.event.tj

import app.analytics.throttle.EventDispatcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TjEventReporterTest {

    @Test
    fun dispatcherEventsReachTheAnalyticsSdkWithTheirParams() {
        // the app (as the manifest lists it) adds the reporter to the dispatcher at start
        ShadowLog.clear()
        EventDispatcher.onEvent("flow_page_show", mapOf("flow" to "home"))

        val sent = ShadowLog.getLogsForTag("TJManager").map { it.msg }
        assertTrue(sent.toString(), sent.any { it.startsWith("flow_page_show ") && it.contains("flow=home") })
    }
}
