// Obfuscated name of kotlin.text.Charsets as the code names it, kept for the expiry check's ElapsedCheck
// (app/battery/config), which is not tidied.
@file:Suppress("ClassName")

package o0OOO00.oO0OoOO

import java.nio.charset.Charset

/** Charsets */
object o00Ooo0o {
    /** Charsets.UTF_8 */
    @JvmField
    val o00Ooo0o: Charset = Charsets.UTF_8
}
