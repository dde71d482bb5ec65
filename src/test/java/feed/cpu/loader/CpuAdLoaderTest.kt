package feed.cpu.loader

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CpuAdLoaderTest {

    @Test
    fun theSdksAnswersGoToTheWaitingRequestsInTheOrderTheyCameIn() {
        val loader = CpuAdLoader(RuntimeEnvironment.getApplication(), "1022")
        val first = CpuAdLoader.CpuRequest()
        val second = CpuAdLoader.CpuRequest()
        val firstResult = first.test()
        val secondResult = second.test()
        synchronized(loader.pendingRequests) { loader.pendingRequests += listOf(first, second) }

        // a page is asked for; the SDK (no content service here) answers with an error
        loader.manager.loadAd(1, 1022, true)
        shadowOf(Looper.getMainLooper()).idle()
        firstResult.assertError { it is BaiduAdException && it.message!!.contains("1022") }
        secondResult.assertNoValues().assertNotComplete()

        // the next answer, a page of items, goes to the second request
        val item = app.cpu.list.SdkItem("item")
        loader.adListener.onAdLoaded(listOf(item))
        secondResult.assertValue(listOf(item)).assertComplete()
        assertTrue(loader.pendingRequests.isEmpty())
    }
}
