/*
 * Relays WebView page callbacks into the shared AdWebViewModel, logging each one under
 * PagerTitle.LOG_TAG. Page start sets loading, page finish clears it and publishes the page title,
 * and errors change failed only for the main frame. Link navigations are loaded in the same
 * WebView.
 */
package ad.webview.client

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.image.loader.logging.LogRecord
import app.fragment.pager.PagerTitle
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class AdWebViewClient(val viewModel: AdWebViewModel) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogRecord.logError(PagerTitle.LOG_TAG, Base64KeyDecoder.decrypt2(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 255))
        viewModel.loading.update(false)
        // The title comes from the WebView rather than the callback, so nothing is published when
        // the view is null.
        if (view != null) {
            viewModel.title.update(view.title)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogRecord.logError(PagerTitle.LOG_TAG, StringDecoder.decode(byteArrayOf(), 100), Base64KeyDecoder.decrypt2(byteArrayOf(), 165))
        viewModel.loading.update(true)
        viewModel.failed.update(true)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        LogRecord.logError(PagerTitle.LOG_TAG, Base64KeyDecoder.decrypt2(byteArrayOf(), 21), StringDecoder.decode(byteArrayOf(), 214))
        // Errors from sub-resources such as images or scripts leave the model untouched.
        if (request?.isForMainFrame == true) {
            viewModel.failed.update(false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogRecord.logError(PagerTitle.LOG_TAG, Base64KeyDecoder.decrypt2(byteArrayOf(), 157), Base64KeyDecoder.decrypt2(byteArrayOf(), 134) + url)
        var load = false
        // Loading here and returning true keeps the link in this view; a null view or URL falls
        // back to the default decision.
        if (view != null && url != null) {
            view.loadUrl(url)
            load = true
        }
        return if (load) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

}
