/*
 * Turns download callbacks into speed results on the view model. Progress updates are throttled to
 * one per 50 ms and publish an average speed. A failure publishes an error result and stops the
 * download. Closing resumes the suspended caller with true.
 */
package app.networktest

import androidx.lifecycle.LifecycleOwner
import app.net.progress.ProgressListener
import app.net.result.ApiResult
import app.core.log.Logs
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * 任务进度监听器
 * 用于监听网络测速任务的进度更新
 */
class TaskProgressListener(
    url: String,
    private val lastUpdateTime: Ref.LongRef,
    private val startTime: Long,
    private val continuation: Continuation<Boolean>,
    private val viewModel: NetworkTestViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ProgressListener {

    /**
     * 下载状态变化回调
     * 记录日志并停止下载
     */
    override fun onStatusChanged(success: Boolean) {
        Logs.e(StringDecoder.decode(byteArrayOf(), 202), StringDecoder.decode(byteArrayOf(), 191))
        viewModel.downloadManager?.stop()
    }

    /**
     * 关闭监听器回调
     * 恢复挂起的协程并返回 true
     */
    override fun onClose() {
        // A continuation can be resumed only once, so a second close call would throw.
        continuation.resume(true)
    }

    /**
     * 下载失败回调
     * 发布错误结果并停止下载
     * @param error 错误信息
     */
    override fun onFailed(error: Throwable) {
        Logs.e(ObfuscationKeys.str(byteArrayOf(), 7), ObfuscationKeys.str(byteArrayOf(), 234))
        // Code -1 marks the failure, and the message may be null; this assigns value directly,
        // while update uses postValue.
        viewModel.speedResult.value = ApiResult(-1, error.message)
        viewModel.downloadManager?.stop()
    }

    /**
     * 进度更新回调
     * 计算并更新下载速度
     */
    override fun update(currentOffset: Long, currentFileBytesLen: Long, totalBytesLen: Long) {
        val curTime = System.currentTimeMillis()
        // 每 50 毫秒最多更新一次
        if (curTime - lastUpdateTime.element < 50) return
        lastUpdateTime.element = curTime
        // The speed is the average over the whole run: 1,000,000 bytes after 2000 ms gives a
        // costTime of 2.0 and a v of 500000 per second.
        val costTime = (curTime - startTime) / 1000.0f
        val v = (currentFileBytesLen / costTime).toLong()
        Logs.e(StringDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 128) + v)
        viewModel.speedResult.postValue(
            ApiResult(
                0,
                StringDecoder.decode(byteArrayOf(), 13),
                v
            )
        )
    }
}
