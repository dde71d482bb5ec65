/*
 * Single-method callback, usable as a lambda, signalling completion.
 */
package app.ads.popup

fun interface AdFinishCallback {
    fun onFinished()
}
