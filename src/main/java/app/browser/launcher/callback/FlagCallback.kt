/*
 * Single-method callback taking one Boolean; as a fun interface, a lambda implements it.
 */
package app.browser.launcher.callback

fun interface FlagCallback {
    fun onChanged(flag: Boolean)
}
