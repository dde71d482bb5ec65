/*
 * Forwards every WebView load-progress change, a 0–100 value from WebChromeClient, into the view
 * model's progress field.
 */
package ad.webview.client

import android.webkit.WebChromeClient
import android.webkit.WebView

class AdChromeClient(val viewModel: AdWebViewModel) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.update(newProgress)
    }

}
