package app.hybrid.web.bridge

import android.annotation.SuppressLint
import android.webkit.WebView
import app.hybrid.web.bridge.script.args.ActiveStatus

/**
 * Stand-in for the web-embed ad SDK's script bridge (not served): it hands [jsObject] to the page
 * as `window.java_obj` and runs the app's [jsCode] function with its arguments.
 */
@SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
class JsBridge(val webView: WebView, jsObject: Any) {

    /** The script: a JavaScript function expression the evaluator calls. */
    var jsCode: String = ""

    /** Height, in dp, of the place the script makes for an ad. */
    var containerHeight: Int = 250

    val evaluator = Evaluator()

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(jsObject, "java_obj")
    }

    inner class Evaluator {
        fun evaluate(code: String, args: ActiveStatus) {
            webView.evaluateJavascript("($code)($args)", null)
        }
    }
}
