package com.tz.gg.pipe.web

import app.browser.webview.WebEventCallback
import com.alibaba.android.arouter.facade.template.IProvider

/** A provider of the web pages' interceptors, by the kind of ad container a page asks for. */
interface WebViewInterruptServer : IProvider {
    fun createInterceptor(adContainer: String): WebEventCallback
}
