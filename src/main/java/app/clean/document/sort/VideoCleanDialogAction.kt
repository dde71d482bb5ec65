/*
 * Runs without arguments: it logs a page event for the video clean fragment, labelled by the model
 * count (2, 4 or any other value), then sets the model's progress to 1.
 */
package app.clean.document.sort

import app.track.EventReporter
import app.util.codec.StringDecoder as TextCipher
import com.vellafen.module.cyleLor.VideoCleanFragment

/**
 * ☆☆ 上报页面事件并更新进度状态
 */
internal class VideoCleanDialogAction(
    private val fragment: VideoCleanFragment
) : Function0<Unit> {

    override fun invoke() {
        // 上报事件
        val category = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x025)

        // This uses the same label choice as the tabs fragment's callback, but with its own
        // category and logPageEvent rather than exposure logging.
        when ((fragment.model.count)) {
            2 -> {
                TextCipher.decrypt(byteArrayOf(), 33)
            }
            4 -> {
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x08C)
            }
            else -> {
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x02A)
            }
        }
            .let { label -> EventReporter.instance.logPageEvent(category, label) }

        fragment.model.progress.set(1)
    }
}
