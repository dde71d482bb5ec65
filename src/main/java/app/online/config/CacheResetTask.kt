/*
 * Rx action that clears SessionManager's stored subscription by setting it to null.
 */
package app.online.config

internal object CacheResetTask : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        SessionManager.apply {
            subscription = null
        }
    }
}
