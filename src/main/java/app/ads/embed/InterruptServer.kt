/*
 * Routed service that hands out web callbacks. createInterceptor returns an EmbedWebInterceptor,
 * with enabled left false, when the container name matches a decoded constant, and a
 * PassthroughInterceptor for any other name.
 */
package app.ads.embed

import androidx.lifecycle.LifecycleOwner
import app.util.codec.StringDecoder
import android.content.Context
import android.webkit.WebView
import app.browser.webview.WebEventCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer

@Route(path = "/pipeext/web/interrupt")
class InterruptServer : WebViewInterruptServer {

    override fun init(context: Context) {}

    override fun createInterceptor(adContainer: String): WebEventCallback = when (adContainer) {
        StringDecoder.decode(byteArrayOf(), 110) -> EmbedWebInterceptor()
        else -> PassthroughInterceptor()
    }

    /**
     * Both callbacks are empty, so the WebView gets no ad handling.
     */
    class PassthroughInterceptor : WebEventCallback {
        override fun onWebViewReady(context: Context, owner: LifecycleOwner, webView: WebView) {}
        override fun onPageLoaded(webView: WebView, url: String) {}
    }

    companion object {
        /**
         * Runs once at class initialization; the result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 249)
        }
    }
}
