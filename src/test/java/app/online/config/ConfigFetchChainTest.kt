/*
 * Runs the start-up config sync against a local HTTP server and checks the whole chain: one
 * request to the config path with a signed query, the response's params saved so SessionManager
 * returns them, and a POST that carries those params to another path. The server's base address
 * reaches the code through the app.server.url system property, which is put back to its earlier
 * value afterwards.
 */
package app.online.config

import android.os.Looper
import com.host.module.sync.ConfigSyncer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigFetchChainTest {

    @Test
    fun theStartSyncFetchesTheSignedConfigAndSavesIt() {
        // Port 0 lets the system pick a free port, and the real port is read back from
        // server.address when the base URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val queries = ArrayList<String?>()
        server.createContext("/appCfg/v30") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            val body = """{"code":200,"status":"","message":"","data":{"params":{"fetched":"yes"}}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val uploads = java.util.concurrent.CopyOnWriteArrayList<String>()
        // The root context catches every path that the more specific config context does not
        // match, and records the method and body of each upload.
        server.createContext("/") { exchange ->
            uploads.add(exchange.requestMethod + " " + exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        val previous = System.setProperty("app.server.url", "http://127.0.0.1:${server.address.port}/")
        try {
            val startedAt = System.currentTimeMillis()
            // the main screen's start sync: no cached config, so the fetch chain runs
            ConfigSyncer.start()
            val deadline = startedAt + 20_000
            // Both the saved property and the upload arrive asynchronously, so the loop keeps
            // draining the main looper until both are seen or 20 seconds pass.
            while ((SessionManager.getProperty("fetched") != "yes" || uploads.none { it.startsWith("POST ") }) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals("yes", SessionManager.getProperty("fetched"))
            // one signed request
            assertTrue(queries.single()!!.startsWith("value="))
            // the loaded config is uploaded (ErrorReporter, the chain's onNext) to the path its hidden key names
            assertTrue(uploads.toString(), uploads.any { it.startsWith("POST ") && it.contains("\"fetched\":\"yes\"") })
        } finally {
            server.stop(0)
            if (previous == null) System.clearProperty("app.server.url") else System.setProperty("app.server.url", previous)
        }
    }
}
