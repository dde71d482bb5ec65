/*
 * Waits five seconds in a suspending delay, logs, then stops the view model's download manager;
 * the result is null when no manager exists.
 */
package app.networktest

import app.core.log.Logs
import app.util.codec.StringDecoder as ObfuscationKeys
import kotlinx.coroutines.delay

/**
 * 下载超时检测任务
 * 超时后停止下载
 */
class DownloadTimeoutTask(
    private val viewModel: NetworkTestViewModel
) {
    /**
     * 执行超时检测
     * 延迟5秒后停止下载
     * @return 下载管理器存在时返回Unit，否则返回null
     */
    suspend fun execute(): Unit? {
        delay(5000) // 延迟5秒作为超时时间
        Logs.e(ObfuscationKeys.str(byteArrayOf(), 88), ObfuscationKeys.str(byteArrayOf(), 235))
        return viewModel.downloadManager?.stop()
    }
}
