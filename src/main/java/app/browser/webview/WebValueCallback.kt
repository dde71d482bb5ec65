/*
 * Receives a WebView asynchronous string result and ignores it, logging only a decoded prefix plus
 * the controller's pendingUrl.
 */
package app.browser.webview

import android.webkit.ValueCallback
import app.core.log.Logs
import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * Value callback handler for WebView asynchronous operations.
 */
internal class WebValueCallback(
    val bridge: WebViewController
) : ValueCallback<String> {

    override fun onReceiveValue(result: String?) {
        Logs.log(Base64KeyDecoder.decode(byteArrayOf(), 125) + bridge.pendingUrl)
    }
}
