/*
 * Waits two seconds off the main thread, then on the main thread grades each type-1 filter entry
 * by its id and updates the header to a done state, a summary, or a warning background plus
 * summary. Entries of other types are skipped, and a null filter or entry list skips the loop. The
 * scan animation is reset in every case.
 */
package app.scan.header.listener

import app.scan.junk.R
import app.screen.model.Rule
import com.vellafen.module.tx.TxUiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 扫描头部更新协程
 * 异步更新扫描头部容器的UI内容，根据扫描数据展示不同状态的界面
 * 
 * @param container 扫描头部容器实例
 * @param data 扫描规则数据
 */
suspend fun updateUI(container: JunkHeaderContainer, data: Rule) {
    // 先在后台等待2秒，再回到主线程刷新界面
    withContext(Dispatchers.IO) {
        delay(2000)
    }
    withContext(Dispatchers.Main) {
        data.filter?.entries?.forEach { entry ->
            when (entry.type) {
                1 -> {
                    val type = when {
                        // Ids below 1,024,000 grade Perfect, e.g. 500,000.
                        entry.id < 1_024_000L -> TxUiHelper.GRADE.Perfect
                        // Upper bound is 52,428,800, so 10,000,000 grades Health and 60,000,000
                        // falls to Warn.
                        entry.id < (50 * 1024 * 1024L) -> TxUiHelper.GRADE.Health
                        else -> TxUiHelper.GRADE.Warn
                    }
                    when (type) {
                        TxUiHelper.GRADE.Perfect -> {
                            container.showCleanDone(data.filter!!.timestamp)
                        }
                        TxUiHelper.GRADE.Health -> {
                            container.updateSummary(data.filter!!)
                        }
                        else -> {
                            container.binding.scanHeaderBg.setBackgroundResource(R.drawable.cleanup_junk_waring)
                            container.updateSummary(data.filter!!)
                        }
                    }
                }
            }
        }
        container.binding.scanLottie.run {
            // Cancelling first stops playback so that setting progress to zero leaves the
            // animation resting on its first frame.
            cancelAnimation()
            setProgress(0f)
        }
    }
}
