// Obfuscated names of androidx.databinding as the code names them: DataBindingUtil, and the
// ViewDataBinding members call lines use (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package OOO0O00.oO00OOOo

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** DataBindingUtil */
object ooO0oO0o {
    /** inflate(inflater, layoutId, parent, attachToParent) */
    @JvmStatic
    fun oO0OoOo0(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)

    /** setContentView(activity, layoutId) */
    @JvmStatic
    fun ooO0oO0o(activity: Activity, layoutId: Int): ViewDataBinding = DataBindingUtil.setContentView(activity, layoutId)

    /** bind(root) */
    @JvmStatic
    fun <T : ViewDataBinding> o00Ooo0o(root: View): T? = DataBindingUtil.bind(root)
}

/** ViewDataBinding.getRoot */
val ViewDataBinding.o0OoOoO0: View
    get() = root

/** ViewDataBinding.unbind */
fun ViewDataBinding.OO0Oo() = unbind()

/** ViewDataBinding.executePendingBindings */
fun ViewDataBinding.oOOo0o0O() = executePendingBindings()
