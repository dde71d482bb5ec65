/*
 * Lets chosen activities appear above the lock screen. On each creation, the activity's full class
 * name is checked against whitelistedActivities, and a match is marked show-when-locked. Names
 * must be added before the activity is created, and the other callbacks do nothing.
 */
package app.ui.display

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

  // Class names of activities that may be shown above the lock screen
  @JvmField
  val whitelistedActivities: ArrayList<String> = arrayListOf()

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    whitelistedActivities.contains(activity.javaClass.name).let {
      if (it) {
        // setShowWhenLocked exists only from API 27, while the window flag is added on every
        // level, so older devices get the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
          activity.setShowWhenLocked(true)
        }
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
      }
    }
  }

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}

}
