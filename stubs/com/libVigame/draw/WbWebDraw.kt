package com.libVigame.draw

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Stand-in for the vimedia H5 game SDK (not served): it opens the game page in a WebView inside
 * a frame named `webViewContainer`, and hands the page's calls (events, ad checks, an overlay
 * ad's place, closing it, a full ad, leaving) to the app's callback through a JS bridge named
 * "WbWebDraw". The ad results the app returns are kept for the page.
 */
class WbWebDraw(private val activity: Activity) {

    interface o00Ooo0o {
        fun o00Ooo0o(eventType: String?, data: Map<String, String>?)
        fun o0O0OO0(url: String?): Boolean
        fun oO0OoOo0(url: String?, p1: Int, p2: Int, action: Int, sessionId: Int)
        fun ooO0oO0o(sessionId: String?)
        fun ooO00(branchIndex: String?)
        fun oOO00Oo()
    }

    /** The ad results handed back to the page: type, result (0 shown, 1 failed), url. */
    val adResults = ArrayList<Triple<String, Int, String>>()

    var webView: WebView? = null
        private set

    @SuppressLint("SetJavaScriptEnabled")
    fun openWebDraw(activity: Activity, landscape: Boolean, callback: o00Ooo0o) {
        val container = FrameLayout(activity)
        container.id = activity.resources.getIdentifier("webViewContainer", "id", activity.packageName)
        val web = WebView(activity)
        web.settings.javaScriptEnabled = true
        web.addJavascriptInterface(Bridge(callback), "WbWebDraw")
        container.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activity.setContentView(container)
        webView = web
    }

    fun returnAdResult(type: String, result: Int, url: String) {
        adResults.add(Triple(type, result, url))
    }

    /** The page's side of the SDK. */
    class Bridge(private val callback: o00Ooo0o) {
        @JavascriptInterface
        fun event(type: String?, data: Map<String, String>?) = callback.o00Ooo0o(type, data)

        @JavascriptInterface
        fun hasAd(url: String?): Boolean = callback.o0O0OO0(url)

        @JavascriptInterface
        fun showOverlay(url: String?, width: Int, height: Int, action: Int, sessionId: Int) =
            callback.oO0OoOo0(url, width, height, action, sessionId)

        @JavascriptInterface
        fun closeOverlay(sessionId: String?) = callback.ooO0oO0o(sessionId)

        @JavascriptInterface
        fun showAd(position: String?) = callback.ooO00(position)

        @JavascriptInterface
        fun exit() = callback.oOO00Oo()
    }
}
