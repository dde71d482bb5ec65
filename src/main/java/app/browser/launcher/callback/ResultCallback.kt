/*
 * One-method Boolean callback; being a fun interface, Kotlin lambdas can stand in.
 */
package app.browser.launcher.callback

fun interface ResultCallback {
    fun onChanged(success: Boolean)
}
