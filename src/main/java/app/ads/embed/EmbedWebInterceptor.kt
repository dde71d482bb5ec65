/*
 * Adds an embedded-ad flow to a WebView. When the view is ready, an adapter gets a displayer and
 * any available inner and bottom containers. A JsBridge is then built around the WebView and
 * adapter; its script places a placeholder div before the page's first article and reports the
 * div's page position through window.java_obj.displayNativeAd. After each page load, and only when
 * enabled, the script runs with the bridge's container height, so onWebViewReady must come first.
 */
package app.ads.embed

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.webkit.WebView
import app.core.log.Logs
import app.hybrid.web.bridge.JsBridge
import app.hybrid.web.bridge.script.args.ActiveStatus
import app.browser.webview.WebEventCallback
import com.vig.ads.embed.EmbedAdDisplayAdapter

/**
 * enabled defaults to false, and in that case onPageLoaded never runs the script.
 */
class EmbedWebInterceptor(private val enabled: Boolean = false) : WebEventCallback {

    /**
     * Stays null until onWebViewReady runs, so a page load before then does nothing.
     */
    private var jsBridge: JsBridge? = null

    override fun onWebViewReady(context: Context, owner: LifecycleOwner, webView: WebView) {
        val displayer = EmbedAdDisplayer()
        val adapter = EmbedAdDisplayAdapter().apply {
            this.displayer = displayer
            // Each container is registered only when both the reference and its get() result are
            // non-null.
            inner?.get()?.let { container ->
                registerAdContainer(container, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
            }
            bottom?.get()?.let { container ->
                registerAdContainer(container, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX)
            }
        }
        // If the placeholder already exists, the script only reports its position, so repeated
        // loads don't stack divs. getPoint adds offsetTop along the offsetParent chain, e.g. 120
        // inside a parent at 300 gives top 420.
        val bridge = JsBridge(webView, adapter).apply {
            // Inserts an ad placeholder before the article (or reuses it) and reports its position
            jsCode = " function(containerHeight) {\n" +
                    "    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };\n" +
                    "\n" +
                    "    var eleId = \"adph-ads\";\n" +
                    "    var container = document.getElementById(eleId);\n" +
                    "    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };\n" +
                    "\n" +
                    "    var articleElem = document.getElementsByTagName('article')[0];\n" +
                    "    if (articleElem == null) {return;};\n" +
                    "    var containerEle = document.createElement('div');\n" +
                    "    containerEle.id = eleId;\n" +
                    "    containerEle.style = \"display: block; width: 100%; height:\" + containerHeight +\"px; position: relative;\";\n" +
                    "    var p = document.createElement('br');\n" +
                    "    containerEle.appendChild(p);\n" +
                    "\n" +
                    "    articleElem.parentElement.insertBefore(containerEle, articleElem);\n" +
                    "    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));\n" +
                    "}\n" +
                    "    "
        }
        jsBridge = bridge
        // Both this callback and the adapter hold the same bridge.
        adapter.jsBridge = bridge
    }

    override fun onPageLoaded(webView: WebView, url: String) {
        if (!enabled) return
        jsBridge?.let { b ->
            Logs.scoped("embed").info("on embed page finished. wall call js")
            Logs.scoped("embed").info("call js on: $url")
            // The height is passed as a string and becomes the div's pixel height.
            b.evaluator.evaluate(b.jsCode, ActiveStatus(b.containerHeight.toString()))
        }
    }
}
