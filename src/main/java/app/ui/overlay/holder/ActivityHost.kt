/*
 * Shows overlay views in the activity's content root, found by its standard id; clearing removes
 * all its children, and the stored tag starts null and is compared by equality.
 */
package app.ui.overlay.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.overlay.host.ViewHost

class ActivityHost(override val activity: Activity) : ViewHost {
    private var tag: Any? = null

    override val parent: ViewGroup?
        get() = activity.findViewById<View?>(android.R.id.content) as? ViewGroup

    override fun clearViews() {
        this.parent?.removeAllViews()
    }

    override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    override fun setTag(tag: Any) {
        this.tag = tag
    }
}
