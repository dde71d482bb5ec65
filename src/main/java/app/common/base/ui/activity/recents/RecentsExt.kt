package app.common.base.ui.activity.recents

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/** Whether the app's tasks are kept out of the recent-apps screen. */
@Volatile
var excludeFromRecents: Boolean = false

/** Applies [excludeFromRecents] to the app's tasks, from [activity]. */
fun refreshExcludeFromRecents(activity: Activity) {
    val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
    for (task in manager.appTasks) {
        task.setExcludeFromRecents(excludeFromRecents)
    }
}
