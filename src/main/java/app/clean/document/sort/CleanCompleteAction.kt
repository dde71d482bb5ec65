/*
 * Works as a no-argument callback. Each call logs one exposure event through EventReporter, picks
 * the second argument from the owner model's count (2, 4 or any other value), and then pushes 128
 * to the model's progress.
 */
package app.clean.document.sort

import app.clean.document.sort.MainTabsFragment

import OOO0O00.oOOo00oO.o00Ooo0o
import app.track.EventReporter
import app.util.codec.StringDecoder as StringDecryptorRoot

internal class CleanCompleteAction(
    private val owner: MainTabsFragment
) : () -> Unit {

    override fun invoke() {
        // Only 2 and 4 get their own argument, so a count of 0, 3 or 10 all share the else branch.
        when (owner.model.count) {
            2 -> {
                EventReporter.instance.logExposure(
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 79),
                    StringDecryptorRoot.decrypt(byteArrayOf(), 33)
                )
            }
            4 -> {
                EventReporter.instance.logExposure(
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 79),
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 140)
                )
            }
            else -> {
                EventReporter.instance.logExposure(
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 79),
                    o00Ooo0o.oo0OoOOo(byteArrayOf(), 42)
                )
            }
        }
        // This runs after the log whichever branch was taken.
        owner.model.progress.update(128)
    }
}
