package app.base.ui

import android.app.Activity

/** Helper bound to one activity (the scene runner keeps one). */
class ActivityHelper(val activity: Activity)
