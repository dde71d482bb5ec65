/*
 * Handles three custom actions the same way, by starting the app's launch activity in a new task;
 * any other action is ignored.
 */
package app.receiver2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Takes the desktop widgets' taps and brings the app to the front. */
class ActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            SHOW_SCENES, RESUME, dismissScenesAction ->
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    // NEW_TASK is required because a receiver's context is not an activity.
                    context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
        }
    }

    companion object {
        const val SHOW_SCENES = "app.receiver2.SHOW_SCENES"
        const val RESUME = "app.receiver2.RESUME"
        const val dismissScenesAction = "app.receiver2.DISMISS_SCENES"
    }
}
