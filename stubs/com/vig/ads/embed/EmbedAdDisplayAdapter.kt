package com.vig.ads.embed

import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import app.hybrid.web.bridge.JsBridge
import org.json.JSONObject
import java.io.Closeable
import java.lang.ref.WeakReference

/**
 * Stand-in for the web-embed ad SDK's adapter (not served). The page's script calls
 * `java_obj.displayNativeAd(point)` with the place it made for an ad; the adapter lays an ad
 * container over the web view there (the inner container, made once) and hands it to the app's
 * [displayer], with a close handler that takes the container away again.
 */
@Suppress("DEPRECATION")
class EmbedAdDisplayAdapter {

    enum class EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    /** The app's displayer: fills a container with an ad. */
    interface o00Ooo0o {
        fun o00Ooo0o(parent: ViewGroup, closeHandler: Closeable?, type: EmbedAdType)
    }

    var displayer: o00Ooo0o? = null
    var jsBridge: JsBridge? = null
    var inner: WeakReference<ViewGroup>? = null
    var bottom: WeakReference<ViewGroup>? = null

    fun registerAdContainer(container: ViewGroup, type: EmbedAdType) {
        when (type) {
            EmbedAdType.INNER_EMBED -> inner = WeakReference(container)
            EmbedAdType.BOTTOM_BOX -> bottom = WeakReference(container)
        }
    }

    @JavascriptInterface
    fun displayNativeAd(point: String) {
        val bridge = jsBridge ?: return
        val webView: WebView = bridge.webView
        webView.post {
            val top = JSONObject(point).optInt("top")
            val density = webView.resources.displayMetrics.density
            val container = inner?.get() ?: FrameLayout(webView.context).also {
                registerAdContainer(it, EmbedAdType.INNER_EMBED)
            }
            if (container.parent == null) {
                webView.addView(
                    container,
                    AbsoluteLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (bridge.containerHeight * density).toInt(), 0, (top * density).toInt()
                    )
                )
            }
            displayer?.o00Ooo0o(container, Closeable { webView.removeView(container) }, EmbedAdType.INNER_EMBED)
        }
    }
}
