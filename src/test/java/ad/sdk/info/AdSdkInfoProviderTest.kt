package ad.sdk.info

import app.ad.impl.AdModuleCallback
import app.ad.listener.click.AdLogger
import com.vimedia.ad.common.ADManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSdkInfoProviderTest {

    /** The app's start (the ad module) starts the SDK through the app info: no config server here, no buy channel. */
    @Test
    fun theStartSetsTheLoggerAndReportsTheFailedConfigFetch() {
        val info = AdModuleCallback.sdkInfo

        assertTrue(ADManager.getInstance().paramCallback is AdLogger)
        assertFalse(info.getMatchState().value)
        assertTrue(info.getSubInfo().isEnabled(info.getAdCfgCode()))
    }
}
