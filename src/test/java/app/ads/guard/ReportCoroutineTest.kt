package app.ads.guard

import app.network.client.ServerSetting
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// its own sandbox (another looper mode), so that the report's API is made for this test's server
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@RunWith(RobolectricTestRunner::class)
class ReportCoroutineTest {

    @Test
    fun theInstallIsReportedOnceAtStart() {
        // the ad module's start sends the report
        assertEquals("/app/r_report?value=token", requests.poll(10, TimeUnit.SECONDS))

        // once it went through, it is not sent again
        val until = System.currentTimeMillis() + 5000
        while (!ReportConfig.prefs.value.getBoolean(ReportConfig.prefsKey, false) && System.currentTimeMillis() < until) Thread.sleep(20)
        runBlocking { ReportCoroutine.run() }
        assertEquals(null, requests.poll(500, TimeUnit.MILLISECONDS))
    }

    companion object {
        private val requests = LinkedBlockingQueue<String>()
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                requests.add(exchange.requestURI.toString())
                val body = """{"code":200}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop(0)
            System.clearProperty(ServerSetting.PROPERTY)
        }
    }
}
