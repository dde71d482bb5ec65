/*
 * Wraps a plain view group as a host that has no activity.
 */
package app.ui.overlay.holder

import android.view.ViewGroup

object ViewHostFactory {
    fun wrap(container: ViewGroup): ViewGroupHost {
        return ViewGroupHost(container)
    }
}
