package app.ads.embed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsoluteLayout
import androidx.fragment.app.FragmentActivity
import com.vig.ads.embed.EmbedAdDisplayAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterruptServerTest {

    @Suppress("DEPRECATION")
    @Test
    fun pageScriptsAdPlaceGetsAContainerThatClosesWhenTheAdFails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        activity.setContentView(webView)
        val events = ArrayList<String>()
        webView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                events.add("added at " + (child.layoutParams as AbsoluteLayout.LayoutParams).y)
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                events.add("removed")
            }
        })

        // the container kind asked for is a hidden string: it reads as ""
        val interceptor = InterruptServer().createInterceptor("")
        assertTrue(interceptor is EmbedWebInterceptor)
        interceptor.onWebViewReady(activity, activity, webView)
        val adapter = shadowOf(webView).getJavascriptInterface("java_obj") as EmbedAdDisplayAdapter

        // the page's script reports the place it made before the article
        adapter.displayNativeAd("{\"top\":120,\"left\":0}")
        shadowOf(Looper.getMainLooper()).idle()

        // the ad's placement name is hidden: the ad fails and the displayer closes the container
        val top = (120 * activity.resources.displayMetrics.density).toInt()
        assertEquals(listOf("added at $top", "removed"), events)
    }
}
