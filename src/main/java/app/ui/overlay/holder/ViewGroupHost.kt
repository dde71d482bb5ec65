/*
 * Shows overlay views in a given container and reports no activity. Clearing only hides the
 * children, so they stay attached and the child count does not change. The tag is stored and
 * compared by equality.
 */
package app.ui.overlay.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.overlay.host.ViewHost

class ViewGroupHost(container: ViewGroup) : ViewHost {
    private val container: ViewGroup = container

    private var tag: Any? = null

    override val activity: Activity?
        get() = null

    override val parent: ViewGroup
        get() = container

    override fun clearViews() {
        val child = container.childCount
        if (child > 0) {
            // Index starts at zero. The do-while hides indices in order, for example 0, 1 and 2
            // for three children, and the size check skips empty containers.
            var index = child - child
            do {
                val indes1 = index + 1
                container.getChildAt(index).visibility = View.GONE
                index = indes1
            } while (indes1 < child)
        }
    }

    override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    override fun setTag(tag: Any) {
        this.tag = tag
    }
}
