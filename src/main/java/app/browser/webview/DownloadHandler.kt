/*
 * Forwards WebView download requests to an IDownloader that is looked up through ARouter. Requests
 * with no URL or no positive length are dropped first. The downloader is resolved lazily on the
 * first request that passes both checks. Each handler instance then reuses that result, even when
 * the lookup gave null.
 */
package app.browser.webview

import android.webkit.DownloadListener
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import app.util.codec.StringDecoder as StringCipher
import app.core.log.Logs
import app.util.codec.StringDecoder as StringDecryptor

/** 下载处理类，调用统一下载入口方法，下载逻辑由接口提供者实现 */
class DownloadHandler : DownloadListener {
    // 通过路由获取IDownloader实例
    val downloaderHolder: Lazy<IDownloader?> = lazy {
        val router = ARouter.getInstance()
        val downloader = router.build(StringCipher.decode(byteArrayOf(), 85)).navigation()
        // A route target that does not implement IDownloader becomes null here instead of
        // throwing.
        downloader as? IDownloader
    }

    /**
     * 开始下载
     * @param url 下载链接
     * @param userAgent 浏览器UA
     * @param contentDisposition Content-Disposition头
     * @param mimetype 文件类型
     * @param contentLength 文件长度
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            Logs.warn(StringDecryptor.decrypt(byteArrayOf(), 239))
            return
        }
        // A length of 0 or a negative value such as -1 is logged, and the download is skipped.
        if (contentLength <= 0) {
            Logs.warn(StringCipher.decode(byteArrayOf(), 253))
            return
        }
        if (downloaderHolder.value != null) {
            Logs.debug(StringDecryptor.decrypt(byteArrayOf(), 199) + url + "]")
            // Only the URL is passed on, so the user agent, content disposition and MIME type go
            // no further.
            downloaderHolder.value?.startDownload(url)
        } else {
            Logs.warn(StringCipher.decode(byteArrayOf(), 237))
        }
    }
}
