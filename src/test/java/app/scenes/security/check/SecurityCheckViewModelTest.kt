package app.scenes.security.check

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.TypedMessage
import app.network.receiver.NetworkData
import app.scenes.ScenesActivity
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.screen.model.TriConsumer
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.sceneslib.manager.network.ConnectInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SecurityCheckViewModelTest {

    private fun network(ssid: String, capabilities: String) = ScanResult().apply {
        SSID = ssid
        BSSID = "00:11:22:33:44:55"
        this.capabilities = capabilities
    }

    /** Runs the three checks as the security screen does and gives the number that failed. */
    private fun failedChecks(capabilities: String): Int {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(network("home", capabilities)))
        // NetworkData is one per test JVM: a fresh one loads the connection on the main thread first, an
        // older one may have loaded it in an earlier test; either way the test's connection is set after
        val data = NetworkData.instance
        shadowOf(Looper.getMainLooper()).idle()
        data.connectInfoCache.set(ConnectInfo(ConnectInfo.NetworkType.WIFI, "home"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val checks = ViewModelProvider(activity, SecurityCheckViewModelFactory())[SecurityCheckViewModel::class.java]
        val scenes = ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]

        scenes.runTask(checks.taskData(), TriConsumer { _, _, _ -> })
        var waited = 0
        while (checks.progress.value != 100F && waited < 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            waited++
        }
        assertEquals(100F, checks.progress.value)
        return checks.retryCount.value ?: 0
    }

    @Test
    fun countsTheFailedChecks() {
        // The phishing check passes. The DNS check compares the addresses of a hidden host name with
        // hidden ones, and the connection check reads the scan through a WiFi service whose name is
        // hidden (WifiUtil.kt:56), so both fail even for an encrypted network.
        assertEquals(2, failedChecks("[WPA2-PSK-CCMP][ESS]"))
    }

    @Test
    fun runnerShowsTheSecurityCheckUntilItsHiddenTitleColour() {
        val intent = Intent().putExtra("", TypedMessage(11, listOf(), "", "", ""))
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, intent)
        // scene 11's screen colours its title with a hidden string: Color.parseColor("") stops it (SecurityCheckFragment.kt:108)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.className.endsWith("SecurityCheckFragment") && it.methodName == "initView" })
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.scene_container) is SecurityCheckFragment)
    }
}
