/*
 * Serves as the routed IDownloader. `init` creates and registers one DownloadWatcher per instance.
 * `startDownload` derives a store key from the URL and hands the lookup result to DownloadAction.
 */
package app.download

import android.content.Context
import app.storage.UrlUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import com.tz.gg.zz.adsmodule.d.DownloadWatcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import okio.ByteString.Companion.toByteString

@Route(path = "/extsrv/downloader")
class Downloader : IDownloader {
    lateinit var watcher: DownloadWatcher

    override fun init(context: Context?) {
        // A null context or a repeated `init` does nothing, so `register` runs at most once per
        // instance.
        if (context != null && !::watcher.isInitialized) {
            watcher = DownloadWatcher(context)
            watcher.register()
        }
    }

    override fun startDownload(url: String) {
        // 由 url 算出的键, 用来查询已记录的下载ID
        val prefix = Base64KeyDecoder.decrypt2(byteArrayOf(), 191)
        // The URL's `hashCode` is written in decimal, then its bytes are hex-encoded. For example,
        // hashCode 12 becomes "12", then "3132".
        val hash = url.hashCode().toString().toByteArray().toByteString().hex()
        val fileName = UrlUtils.buildKey(prefix, hash)
        UrlUtils.store.rx().get(fileName).subscribeBy(onSuccess = DownloadAction(url, fileName))
    }
}
