package app.browser.webview

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.webkit.WebView

/** WebView事件回调 */
interface WebEventCallback {
    /**
     * @param context 上下文
     * @param lifecycleOwner 生命周期所有者
     * @param webView WebView实例
     */
    fun onWebViewReady(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView)

    /**
     * @param view WebView实例
     * @param url 加载的URL
     */
    fun onPageLoaded(view: WebView, url: String)
}
