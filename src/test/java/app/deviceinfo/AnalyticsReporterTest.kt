/*
 * Sends two events through the shared EventDispatcher under Robolectric. It then checks that a
 * sink other than the dispatcher's own log tag wrote both events to the log.
 */
package app.deviceinfo

import app.analytics.throttle.EventDispatcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsReporterTest {

    @Test
    fun eventsOfTheDispatcherAreLoggedByTheManifestsSink() {
        // the app (as the manifest starts it) adds its listed sinks to the dispatcher
        ShadowLog.clear()
        EventDispatcher.onEvent("city_open")
        EventDispatcher.onEvent("city_pick", mapOf("code" to "101"))

        // Lines tagged EventDispatcher are dropped, so the assertions pass only if a separate sink
        // logged the events.
        val lines = ShadowLog.getLogs().filter { it.tag != "EventDispatcher" }.map { it.msg }
        assertTrue(lines.toString(), "city_open" in lines)
        // The second event must appear with its parameter map printed at the end, as {code=101}
        // followed by a closing bracket.
        assertTrue(lines.toString(), lines.any { it.startsWith("city_pick") && it.endsWith("{code=101}]") })
    }
}
