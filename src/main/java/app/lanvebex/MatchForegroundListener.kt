/*
 * When the app returns to the foreground and AppProxy has started, reruns MatchManager's check.
 */
package app.lanvebex

import app.analytics.throttle.AppProxy
import app.lifecycle.ForegroundCallback

internal class MatchForegroundListener : ForegroundCallback {
    override fun onForeground() {
        if (AppProxy.started) {
            MatchManager.startCheck()
        }
    }
}
