package ad.sdk.info

import app.ad.listener.click.AdLogger
import app.ad.loader.impl.AdCache
import app.cloud.config.remote.store.ConfigStore
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSdkInfoProviderTest {

    /** The app's start (the ad module) inits the SDK through the app info: its logger, its config listener. */
    @Test
    fun theStartSetsTheLoggerAndKeepsTheSdksFetchedAdConfig() {
        assertTrue(ADManager.getInstance().paramCallback is AdLogger)

        // the SDK has fetched an ad config and reports it to its result listeners
        val fetched = Any()
        val store = ConfigStore.instance()
        store.adConfig = fetched
        try {
            store.listeners.toList().forEach { it.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS) }
            val end = System.currentTimeMillis() + 10_000
            while (AdCache.getInstance().primary.read() !== fetched && System.currentTimeMillis() < end) Thread.sleep(20)
            assertSame(fetched, AdCache.getInstance().primary.read())
        } finally {
            store.adConfig = null
            AdCache.getInstance().primary.update(null)
        }
    }
}
