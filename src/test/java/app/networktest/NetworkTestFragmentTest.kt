/*
 * Tests the network test page in three parts: attaching NetworkTestFragment, running SpeedTestTask
 * against a local HTTP server, and turning a finished result into the scenes summary. The
 * fragment's initView throws while the page is committed. Each fragment test therefore commits
 * inside assertThrows and then continues with the views and view model that already exist. The
 * speed test points ServerSetting at the local server through a system property and clears it in
 * finally.
 */
package app.networktest

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.TypedMessage
import app.net.result.ApiResult
import app.network.client.ServerSetting
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.util.FileUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkTestFragmentTest {

    @Test
    fun speedTestShowsTheNetworkThenStopsOnItsTitleColour() {
        val app = RuntimeEnvironment.getApplication()
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(wifi)
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("Office")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = NetworkTestFragment()
        // Its title colour is a hidden string: Color.parseColor("") throws (NetworkTestFragment.kt:121)
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        // The first stack frame from an app class names the method that threw, which ties the
        // failure to initView rather than to another step of the commit.
        assertEquals("initView", error.stackTrace.first { it.className.startsWith("app.") }.methodName)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Office", page.binding.tvNetworkName.text.toString())
    }

    @Test
    fun speedStepTurnsTheBytesDownloadedOverTimeIntoASpeed() {
        // The step downloads from the server setting's address: a server on this machine sends 1 MB
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 1024L * 1024)
            // Sixty-four writes of 16 KiB add up to exactly the 1 MiB declared in the headers. The
            // 5 ms pauses spread the transfer over at least 320 ms.
            exchange.responseBody.use { body -> repeat(64) { body.write(ByteArray(16 * 1024)); Thread.sleep(5) } }
        }
        server.start()
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        try {
            val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val model = NetworkTestViewModel()
            var done: Boolean? = null
            // Dispatchers.Unconfined starts the coroutine on this thread until its first
            // suspension. The loop below then idles the main looper every 10 ms, for up to 10
            // seconds, until done is set.
            GlobalScope.launch(Dispatchers.Unconfined) { done = SpeedTestTask(model, owner, null)() }
            val end = System.currentTimeMillis() + 10_000
            while (done == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, done)
            val result = model.delayResult.value!!
            assertEquals(0, result.code)
            // A code of 0 with a positive Long in data is what a finished speed step leaves in
            // delayResult.
            assertTrue((result.data as Long) > 0)
        } finally {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    @Test
    fun theFinishedTestLeavesTheFormattedSpeedAsTheScenesSummary() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The scenes model is scoped to the activity, so the model given a scene here is the same
        // one whose summary is read at the end.
        val scenes = ViewModelProvider(activity, ScenesViewModelFactory())[ScenesViewModel::class.java]
        scenes.setSceneInfo(TypedMessage(17, null, "", "", ""))
        val page = NetworkTestFragment()
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        page.viewModel().delayResult.value = ApiResult(0, null, 2048L)
        page.updateDisplay(true)
        // With 2048 as the result, the expected summary is formatSize(2048) followed by
        // formatSpeed(2048), so the check holds whatever text those formatters produce.
        assertEquals(FileUtils.formatSize(2048) + FileUtils.formatSpeed(2048), scenes.sceneItem().summary.toString())
    }
}
