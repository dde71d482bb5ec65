/*
 * Runs without arguments: it logs an exposure event for the tabs fragment, with a label chosen by
 * the model count, then sets the model's progress to 8.
 */
package app.clean.document.sort

import app.track.EventReporter
import app.util.codec.StringDecoder as TextCipher

/**
 * ☆☆ 上报事件并更新进度状态
 */
internal class StatusDialogLambda(
    private val owner: MainTabsFragment
) : Function0<Unit> {

    override fun invoke() {
        // 上报事件
        val category = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x03A)

        // Each branch yields a decoded string that becomes the label. Counts 2 and 4 pick their
        // own, and every other count shares one.
        when ((MainTabsFragment.modelOf(owner).count)) {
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
            .let { label -> EventReporter.instance.logExposure(category, label) }

        MainTabsFragment.modelOf(owner).progress.set(8)
    }
}
