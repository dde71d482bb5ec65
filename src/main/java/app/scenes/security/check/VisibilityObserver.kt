/*
 * Shows tvStatus in the fragment's status layout when the value is true. On false it sets
 * viewIndicator to INVISIBLE, which keeps its space, but only while tvStatus is visible.
 */
package app.scenes.security.check

import android.view.View
import androidx.lifecycle.Observer

/** 数据可见性观察者 */
class VisibilityObserver<T>(
    @JvmField val bindingHolder: SecurityCheckFragment
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            bindingHolder.requireBinding.layoutStatus.tvStatus.visibility = View.VISIBLE
        } else {
            if (bindingHolder.requireBinding.layoutStatus.tvStatus.visibility == View.VISIBLE) {
                bindingHolder.requireBinding.layoutStatus.viewIndicator.visibility = View.INVISIBLE
            }
        }
    }
}
