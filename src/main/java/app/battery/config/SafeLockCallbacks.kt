/*
 * Forwards each StateListener callback to one LockStateHandler. Any Exception the handler throws
 * is logged here and does not reach the caller, while Errors still propagate.
 */
package app.battery.config

import app.core.log.Logs

object SafeLockCallbacks : StateListener {
    /**
     * A single handler is shared by all the callbacks and is created when this object is first
     * initialized.
     */
    @JvmField
    val delegate: LockStateHandler = LockStateHandler()

    override fun onStart() {
        try {
            delegate.onStart()
        } catch (ex: Exception) {
            Logs.error(ex, "")
        }
    }

    override fun onError(e: Throwable) {
        try {
            delegate.onError(e)
        } catch (ex: Exception) {
            Logs.error(ex, "")
        }
    }

    override fun onStop() {
        try {
            delegate.onStop()
        } catch (ex: Exception) {
            Logs.error(ex, "")
        }
    }

    override fun onPause() {
        try {
            delegate.onPause()
        } catch (ex: Exception) {
            Logs.error(ex, "")
        }
    }

    override fun onVisibilityChanged(visibility: Boolean) {
        try {
            delegate.onVisibilityChanged(visibility)
        } catch (ex: Exception) {
            Logs.error(ex, "")
        }
    }
}
