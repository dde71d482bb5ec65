package app.battery.config

import android.content.Intent
import app.core.log.Logs
import app.di.AppGraph
import app.lock.LockScreenActivity
import io.reactivex.rxjava3.core.Single

/** The glue's answer to the lock watcher: when the screen turns off while the lock switch is on, it opens the lock screen. */
class LockStateHandler : StateListener {
    override fun onStart() {
        Logs.tag(TAG).d("watching the screen")
    }

    override fun onError(e: Throwable) {
        Logs.tag(TAG).e(e, "lock watcher")
    }

    override fun onStop() {
        Logs.tag(TAG).d("stopped")
    }

    override fun onPause() {
        Logs.tag(TAG).d("paused")
    }

    override fun onVisibilityChanged(visibility: Boolean) {
        if (visibility) return
        Single.create(BooleanSubscriber).subscribe({ lockOn ->
            if (lockOn) {
                val app = AppGraph.baseAppComponent.application()
                app.startActivity(Intent(app, LockScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }, ::onError)
    }

    private companion object {
        const val TAG = "LockStateHandler"
    }
}
