/*
 * WebViewClient base that tracks whether the current navigation hit a load error. Errors set
 * hasError and a new URL load clears it. onPageFinished passes the flag to the onPageLoaded hook
 * before notifying the listener.
 */
package app.browser.webview

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class PageStateClient(
    var listener: WebEventCallback?
) : WebViewClient() {

    // 1 after a load error, reset to 0 when a new URL is loaded
    var hasError: Int = 0

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subresource failures are ignored; only a main-frame error flags the page.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            hasError = 1
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null && url != null) {
            // Subclasses receive the error flag, but the listener gets only view and url.
            onPageLoaded(view, url, hasError != 0)
            listener?.onPageLoaded(view, url)
        }
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        hasError = 0
        if (view != null && url != null) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        // Returning true cancels the load when view or url is null, yet hasError has already been
        // cleared.
        return true
    }

    open fun onPageLoaded(view: WebView, url: String, hasError: Boolean) {
    }
}
