/*
 * Runnable that removes all child views from the given WebView.
 */
package app.h5.callback

import android.webkit.WebView

//webview清理工具
class WebViewCleaner(private val webView: WebView) : Runnable {
    override fun run() {
        webView.removeAllViews()
    }
}
