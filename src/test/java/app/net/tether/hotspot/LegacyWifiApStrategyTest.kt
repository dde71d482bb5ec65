package app.net.tether.hotspot

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegacyWifiApStrategyTest {

    @Test
    fun aHotspotThatFailsToStartIsNotReportedAsStarted() {
        val config = WifiHotspot.HotspotConfig("HomeAp", "secret-123")
        // the reflection step fails here: the wifi service's name is hidden (LegacyWifiApStrategy.kt:17)
        // the controller's startAp takes the config handed back as success
        assertFalse(LegacyWifiApStrategy().enable(config) == config)
    }
}
