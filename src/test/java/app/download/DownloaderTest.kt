package app.download

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownloaderTest {

    @Test
    fun aLinkIsDownloadedOnceUnderItsFileNameAndAskedAgainItTellsTheDownloadsStatus() {
        val app = RuntimeEnvironment.getApplication()
        // the web page's downloader service, as its route would hand it over
        val downloader = Downloader().apply { init(app) }
        val system = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // the system's list already holds a download (Robolectric numbers them from 0, Android from 1)
        system.enqueue(DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1:8089/other.zip")))
        val manager = shadowOf(system)

        downloader.startDownload("http://127.0.0.1:8089/files/game.apk?from=news")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, manager.requestCount)
        val request = shadowOf(manager.getRequest(1))
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/game.apk"))

        // the same link again: its recorded download is looked up, not started twice
        downloader.startDownload("http://127.0.0.1:8089/files/game.apk?from=news")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, manager.requestCount)
        assertEquals("Downloading…", ShadowToast.getTextOfLatestToast())
    }
}
