/*
 * Contract for a place to attach overlay views, with an optional activity and parent.
 */
package app.ui.overlay.host

import android.app.Activity
import android.view.ViewGroup

interface ViewHost {
    val activity: Activity?
    val parent: ViewGroup?

    fun clearViews()
    fun matchesTag(tag: Any): Boolean
    fun setTag(tag: Any)
}
