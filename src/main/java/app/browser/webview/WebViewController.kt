/*
 * Keeps a WebView's loading, progress and pending-URL state as LiveData, and sets up the WebView
 * itself. configureWebView installs settings, one of two navigation-filtering clients, a
 * DownloadHandler and a Chrome client. The Chrome client reports progress, injects a script at
 * 100% and opens the system file chooser. postUrl stores the next URL, and reloadPendingUrl later
 * loads it. The host must pass its activity results to onActivityResult, which completes the file
 * chooser callback saved by onShowFileChooser and then drops it.
 */
package app.browser.webview

import app.core.viewmodel.BaseViewModel
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder as StringCipher
import util.functions.ThrowingConsumer
import app.router.UriRouter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.common.base.core.arch.result.ApiResponse
import app.di.AppGraph
import app.ui.kit.core.ext.context.ContextUtils
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as StringDecryptor
import java.util.Locale

/**
 * The WebView clients are inner classes, so they read blockedSchemes and write loadingState on
 * this controller instance.
 */
class WebViewController : BaseViewModel() {
    /** 用于传递WebView文件选择回调 */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    /** 定义WebView文件选择请求码 */
    val fileChooserRequestCode = 0x9001

    //region LiveData定义

    /** WebView加载状态 */
    val loadingState = GoldLiveData<ApiResponse<Boolean>>(ApiResponse.Success(true))

    /** WebView加载进度 */
    val progressState = GoldLiveData<ApiResponse<Int>>(
        ApiResponse.Error(StringDecryptor.decrypt(byteArrayOf(), 70), null)
    )

    /** 页面URL状态 */
    val pendingUrl = GoldLiveData<ApiResponse<String>>(
        ApiResponse.Error(StringDecryptor.decrypt(byteArrayOf(), 224), null)
    )

    //endregion

    /** 允许在WebView内加载的URL协议 */
    val blockedSchemes = listOf("http", "https")

    //region UI事件处理

    /**
     * 发布新URL
     * @param url 要加载的URL地址
     */
    fun postUrl(url: String) {
        // This only stores the URL; nothing loads until reloadPendingUrl reads it back from
        // pendingUrl.
        pendingUrl.value = ApiResponse.Success(url)
    }

    /**
     * 配置WebView参数，绑定WebViewClient、下载监听和ChromeClient
     * @param useUrlFilter 是否使用URL过滤模式
     */
    fun configureWebView(webView: WebView, script: String?, callback: WebEventCallback, useUrlFilter: Boolean) {
        with(webView.settings) {
            // 不阻止加载网络图片
            webView.settings.blockNetworkImage = false
            // 启用JS执行
            javaScriptEnabled = true
            // 启用DOM存储
            domStorageEnabled = true
            // 禁用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 允许HTTPS加载HTTP图片、媒体等被动资源，脚本等主动资源仍需HTTPS
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // 根据模式绑定WebViewClient
        webView.webViewClient = if (useUrlFilter) UrlFilterWebClient(callback) else SchemeFilterWebClient(callback)
        // 绑定下载管理器
        webView.setDownloadListener(DownloadHandler())
        // Each call installs a new anonymous Chrome client that captures script, so the same
        // script is injected after every load that reports 100.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    // Completion is posted as Success rather than Progress, so observers can tell
                    // it apart from a partial value such as Progress(60).
                    progressState.value = ApiResponse.Success(100)
                    // 页面加载完成，注入JS脚本
                    if (!script.isNullOrEmpty()) {
                        // 脚本未以指定内容结尾时先拼接再执行
                        val jsCode = script.takeIf { it.endsWith(StringCipher.decode(byteArrayOf(), 191)) }
                            ?: SpanUtils.appendDecrypted(byteArrayOf(), 73, StringBuilder(), script)
                        // The script's result goes to WebValueCallback together with this
                        // controller.
                        webView.evaluateJavascript(jsCode, WebValueCallback(this@WebViewController))
                    }
                } else {
                    progressState.value = ApiResponse.Progress(newProgress)
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is kept so that onActivityResult can answer it when the chooser
                // activity returns.
                fileCallback = filePathCallback
                // 打开文件选择器
                val activity = ContextUtils.getActivity(webView!!.context!!, null, 1)!!
                // The action, category and MIME type come from decoded strings, and the intent is
                // then wrapped in a system chooser whose title is also decoded.
                val intent = Intent(StringDecryptor.decrypt(byteArrayOf(), 163))
                intent.addCategory(StringDecryptor.decrypt(byteArrayOf(), 106))
                intent.type = StringCipher.decode(byteArrayOf(), 142)
                try {
                    // 打开文件选择器
                    activity.startActivityForResult(
                        Intent.createChooser(intent, StringDecryptor.decrypt(byteArrayOf(), 66)),
                        fileChooserRequestCode
                    )
                } catch (e: Exception) {
                    // If no activity can start the chooser, a short toast is shown using the
                    // application context from AppGraph, and the method still returns true.
                    Toast.makeText(
                        AppGraph.baseAppComponent.context,
                        StringCipher.decode(byteArrayOf(), 65),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // 返回true表示已处理文件选择
                return true
            }
        }
    }

    /**
     * 加载待加载的URL
     * @param webView 目标WebView实例
     */
    fun reloadPendingUrl(webView: WebView) {
        // WebView.getWebViewClient exists only from API 26, so on older versions the error flag is
        // not reset. The safe cast also skips the reset when the client is not a PageStateClient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? PageStateClient)?.hasError = 0
        }
        // 加载URL
        pendingUrl.value?.also {
            (it.value as String?)?.also { url ->
                webView.loadUrl(url)
            }
        }
    }
    /** Hands the file chooser's result (or none) to the page that asked for it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored and leave any pending callback in place.
        if (requestCode != fileChooserRequestCode) return
        val uri = data?.data
        // Only RESULT_OK with a data URI delivers a one-element array. A cancel, or a result
        // without a URI, passes null, which the WebView treats as no file chosen.
        fileCallback?.onReceiveValue(if (resultCode == android.app.Activity.RESULT_OK && uri != null) arrayOf(uri) else null)
        // Clearing the field stops a later result from answering the same chooser request a second
        // time.
        fileCallback = null
    }
    //endregion

    //region 内部类定义

    /** URL协议过滤WebViewClient */
    inner class SchemeFilterWebClient(callback: WebEventCallback) : PageStateClient(callback) {

        /** 页面加载完成回调，更新加载状态 */
        override fun onPageLoaded(view: WebView, url: String, hasError: Boolean) {
            // hasError comes from PageStateClient's dispatch, and a failed load posts an Error
            // whose value is true.
            if (!hasError) {
                // 页面加载成功，更新加载状态
                loadingState.value = ApiResponse.Success(true)
            } else {
                // 页面加载失败，更新加载状态
                loadingState.value = ApiResponse.Error(StringCipher.decode(byteArrayOf(), 200), true)
            }
        }

        /**
         * 重写shouldOverrideUrlLoading方法，拦截URL
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // 协议在列表里时交由WebView加载，否则拦截跳转；无协议时不拦截
            return if (view != null && url != null) {
                // The scheme is lowercased before the lookup. A URL starting "HTTPS:" therefore
                // matches https and is left to the WebView, while a tel: link is not in the list
                // and is stopped here.
                val scheme = Uri.parse(url).scheme
                if (scheme != null) {
                    !(blockedSchemes.contains(scheme.lowercase(Locale.getDefault())))
                } else false
            } else true
        }
    }

    /** URL模式过滤WebViewClient */
    inner class UrlFilterWebClient(callback: WebEventCallback) : PageStateClient(callback) {

        /** 临时保存URL处理结果 */
        val urlConsumer = UrlResultConsumer()

        /** URL路由器，处理结果写入urlConsumer */
        val urlFilter = UriRouter(urlConsumer)

        /** URL结果消费者，保存过滤结果 */
        inner class UrlResultConsumer : ThrowingConsumer<Uri> {
            /** 是否接受URL */
            var accepted: Boolean = false

            // UriRouter calls this with the parsed URI, and accepted records whether urlFilter
            // treats it as a web URI. shouldOverrideUrlLoading below then reads that result.
            override fun accept(obj: Uri) {
                val uri = obj as Uri?
                accepted = urlFilter.isWebUri(uri)
            }

        }

        // 复写WebViewClient的URL拦截方法
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // urlConsumer is shared across calls, so it must be reset before every route.
            // Otherwise a route that returns nonzero without calling accept would reuse the
            // previous URL's verdict. Loading goes on through PageStateClient only when route
            // returns nonzero and accept marked the URI as web. Any other combination, such as
            // route returning 0, blocks the navigation.
            if (view != null && url != null) {
                // 初始化URL处理结果为false
                urlConsumer.accepted = false
                // 交由路由器处理，并检查处理结果
                if (urlFilter.route(url) != 0 && urlConsumer.accepted) {
                    // 交由父类处理
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    // 阻断当前请求
                    return true
                }
            } else {
                // 无效URL，阻断当前请求
                return true
            }
        }
    }
    //endregion

}
