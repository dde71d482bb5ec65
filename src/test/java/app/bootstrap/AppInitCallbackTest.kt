package app.bootstrap

import android.os.Looper
import app.analytics.status.ActiveStatus
import app.analytics.throttle.AppProxy
import app.analytics.tracking.ActivityTracker
import app.fragment.pager.FragmentCache
import app.online.config.OnlineConfigData
import app.online.config.SessionManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInitCallbackTest {

    @Test
    fun onceReadyTheOnlineConfigSetsTheNewsAdsAndTextSize() {
        // the manifest's module subscribed to the ready flag at start; the SDKs start after the consent
        AppProxy.readyFlag.value = true
        shadowOf(Looper.getMainLooper()).idle()
        val cache = FragmentCache.getInstance()
        // both pages are keyed by hidden strings (""), so the second replaces the first
        assertTrue(cache.getPage("") is ActivityTracker)

        // the online config arrives
        SessionManager.sessionStore.value = Gson().fromJson(
            """{"msgCfg":{"sdkType":"tt","appid":"42","useNewsAd":"1","newsFirstAd":"2","newsAdInterval":"5","newsFont":"2"}}""",
            OnlineConfigData::class.java
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(cache.useNewsAd)
        assertEquals(2, cache.newsFirstAd)
        assertEquals(5, cache.newsAdInterval)
        assertEquals(1.3f, ActiveStatus.getInstance().scale.value)
        assertEquals("42", cache.current?.value)
    }
}
