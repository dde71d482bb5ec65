/*
 * Observer that finishes the given activity only on true and ignores false and null.
 */
package app.base.mvvm

import androidx.lifecycle.Observer

class FinishObserver<T>(private val activity: BaseBindingActivity<*, *>) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            this.activity.finish()
        }
    }
}
