/*
 * Callbacks for download status, progress, closing and failure; ProgressSource calls update after
 * each read.
 */
package app.net.progress

interface ProgressListener {
    fun onStatusChanged(status: Boolean)
    /** 更新下载进度 */
    fun update(bytesRead: Long, totalBytes: Long, contentLength: Long)
    fun onClose()
    /** 下载失败 */
    fun onFailed(error: Throwable)
}
