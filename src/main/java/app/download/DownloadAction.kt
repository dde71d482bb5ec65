/*
 * Starts a new system download for a URL, or reports on one already recorded, depending on the
 * stored value it receives. DownloadAction is a function object. Downloader passes it the value
 * found under `fileName` when a store lookup succeeds. An empty value enqueues a DownloadManager
 * request into the public Downloads directory, stores the returned ID under `fileName`, logs it
 * and shows a toast. A stored value that parses to a positive number has its status queried and
 * handed to `onStatus`; any other value is only logged as an error.
 */
package app.download

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.storage.UrlUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadAction(private val url: String, private val fileName: String) : (String) -> Unit {
    override fun invoke(result: String) {
        when {
            // 没有记录的下载ID, 开始新的下载
            result.isEmpty() -> {
                textKeyOne.run {
                    // 保存名取第一个 '?' 之前最后一个 '/' 之后的部分
                    val saveName = if (url.isEmpty()) {
                        ""
                    } else {
                        var slash = -1
                        var query = -1
                        for (index in url.indices) {
                            val c = url[index]
                            if (c == '/') {
                                slash = index
                            } else if (c == '?') {
                                query = index
                                // Stopping at the first '?' keeps slashes inside the query string
                                // from moving the start of the name.
                                break
                            }
                        }
                        if (query != -1) {
                            url.substring(slash + 1, query)
                        } else {
                            url.substring(slash + 1)
                        }
                    }
                    val file = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )
                    // Makes sure the Downloads directory exists before the request's destination
                    // is set inside it; the result of `mkdirs` is not checked.
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val uri = Uri.parse(url)
                    val request = DownloadManager.Request(uri)
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    request.setTitle(Base64KeyDecoder.decrypt2(byteArrayOf(), 249) + fileName + "]")
                    request.setDescription(StringDecoder.decode(byteArrayOf(), 165))
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        saveName
                    )
                    // The ID is stored as a decimal string under `fileName`, so the next lookup
                    // for the same URL takes the status branch instead of enqueueing again.
                    val id = downloadManager().enqueue(request)
                    UrlUtils.store.put(fileName, id.toString())
                    logger().info(StringDecoder.decode(byteArrayOf(), 130) + fileName + StringDecoder.decode(byteArrayOf(), 52) + url + StringDecoder.decode(byteArrayOf(), 131) + id)
                }
                // The toast is posted to the main dispatcher because the subscription callback is
                // not guaranteed to run on the UI thread.
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        textKeyOne.getContext(),
                        Base64KeyDecoder.decrypt2(byteArrayOf(), 33),
                        Toast.LENGTH_SHORT
                    ).run {
                        show()
                    }
                }
            }
            else -> {
                // A non-numeric value becomes 0, fails the positive check, and ends in the error
                // log below.
                val id = result.toLongOrNull() ?: 0L
                if (id > 0L) {
                    textKeyOne.run {
                        val status = queryStatus(id)
                        logger().debug(StringDecoder.decode(byteArrayOf(), 161) + status + Base64KeyDecoder.decrypt2(byteArrayOf(), 60) + fileName + StringDecoder.decode(byteArrayOf(), 119) + url + StringDecoder.decode(byteArrayOf(), 34) + result)
                        onStatus(status)
                    }
                } else {
                    textKeyOne.logger().error(StringDecoder.decode(byteArrayOf(), 67) + fileName + StringDecoder.decode(byteArrayOf(), 248) + url + Base64KeyDecoder.decrypt2(byteArrayOf(), 211) + result)
                }
            }
        }
    }
}
