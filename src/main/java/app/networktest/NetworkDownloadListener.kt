/*
 * Adapts download callbacks for a NetworkDownloadManager: status and failure calls pass straight
 * to the manager's progressListener, while progress calls first add to two shared counters and
 * then forward their running totals.
 */
package app.networktest

import app.net.progress.ProgressListener
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref

/**
 * 网络下载监听器
 * 用于监听下载进度和状态变化
 */
class NetworkDownloadListener(
    private val manager: NetworkDownloadManager,
    private val downloadedBytes: Ref.LongRef,
    private val extraBytes: Ref.LongRef
) : ProgressListener {

    /**
     * 下载状态变化回调
     * 转发状态变化给外部监听器
     */
    override fun onStatusChanged(success: Boolean) {
        manager.progressListener?.onStatusChanged(success)
    }

    /**
     * 下载失败回调
     * 转发错误给外部监听器
     * @param error 错误信息
     */
    override fun onFailed(error: Throwable) {
        manager.progressListener?.onFailed(error)
    }

    /**
     * 下载进度更新回调
     * 更新已下载字节数和额外字节数，并转发进度信息
     */
    override fun update(read: Long, contentLength: Long, extra: Long) {

        // The counter is held by reference, so its total carries across calls and is visible to
        // whoever passed it in.
        downloadedBytes.element += read
        // Extra is counted only on a full read, so read 1000 of 1000 with extra 50 adds 50, but
        // read 400 of 1000 adds nothing.
        if (read == contentLength) {
            extraBytes.element += extra
        }
        manager.progressListener?.update(
            read,
            downloadedBytes.element,
            extraBytes.element
        )
    }

    /**
     * 监听器关闭回调
     * 空实现
     */
    override fun onClose() {
    }
}
