/*
 * Covers the web screen and its controller. The activity fails while resolving its page routes.
 * The controller enables JavaScript on the WebView and turns a finished page into a Success
 * loading state. It also sends a page's file request out as an activity start and returns the
 * result to the page's callback, and it lets ordinary links load in place. The shared state is
 * loadingState and the file chooser request code, which link the callbacks to later calls.
 */
package app.browser.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.base.ui.route.RouteServiceHolder
import app.common.base.core.arch.result.ApiResponse
import app.util.codec.StringDecoder
import mum.pro.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewControllerTest {

    @Test
    fun webPageStopsAtItsHiddenPageRoutes() {
        // Registers route parameters for the news URL under the decoded route key before the
        // activity is built.
        RouteServiceHolder.greenChannel.register(StringDecoder.decode(byteArrayOf(), 126), RouteNavigator.RouteParams("https://news.example/"))
        // the tool bar and web view pages are found by hidden routes (WebActivity.kt:55)
        val failure = runCatching { Robolectric.buildActivity(WebActivity::class.java).setup() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is com.alibaba.android.arouter.exception.HandlerException)
    }

    @Test
    fun controllerSetsUpTheWebViewAndHandsTheChosenFileBack() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = WebViewController()
        val web = WebView(host)
        controller.configureWebView(web, null, object : WebEventCallback {
            override fun onWebViewReady(context: android.content.Context, lifecycleOwner: androidx.lifecycle.LifecycleOwner, webView: WebView) {}
            override fun onPageLoaded(view: WebView, url: String) {}
        }, false)
        assertTrue(web.settings.javaScriptEnabled)

        // a finished page marks the load done
        controller.loadingState.value = ApiResponse.Error("", true)
        shadowOf(web).webViewClient.onPageFinished(web, "https://news.example/")
        assertTrue(controller.loadingState.value is ApiResponse.Success)

        // the page asks for a file: the chooser opens, its answer goes back to the page
        var chosen: Array<Uri>? = null
        // The lambda stores the Uri array handed back to the page; the chooser params are null
        // here.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { chosen = it }, null)
        val chooser = shadowOf(host).nextStartedActivityForResult
        // The request code pairs the chooser start with the onActivityResult call that follows.
        assertEquals(controller.fileChooserRequestCode, chooser.requestCode)
        val file = Uri.parse("content://files/1")
        // A RESULT_OK intent's data Uri comes back to the page as a single-element array.
        controller.onActivityResult(chooser.requestCode, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(file, chosen!!.single())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOrdinaryWebLinkLoadsInTheSameWebView() {
        val web = WebView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        WebViewController().configureWebView(web, null, object : WebEventCallback {
            override fun onWebViewReady(context: android.content.Context, lifecycleOwner: androidx.lifecycle.LifecycleOwner, webView: WebView) {}
            override fun onPageLoaded(view: WebView, url: String) {}
        }, false)
        // Returning false from shouldOverrideUrlLoading tells the WebView to load the URL itself,
        // so the link stays in the same view.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://news.example/next"))
    }
}
