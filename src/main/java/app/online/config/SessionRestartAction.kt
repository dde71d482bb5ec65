/*
 * Completion callback for update's cache observation; it starts a fresh fetch through
 * SessionManager.restart.
 */
package app.online.config

object SessionRestartAction : () -> Unit {

    override fun invoke() {
        SessionManager.restart()
    }

}
