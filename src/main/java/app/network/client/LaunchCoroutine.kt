/*
 * Runs a suspending block, printing and swallowing any Throwable it throws.
 */
package app.network.client

suspend fun launchCoroutine(block: suspend () -> Unit) {
    try {
        block()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}
