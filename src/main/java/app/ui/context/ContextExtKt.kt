/*
 * Gives app-wide access to the Application, its context and its resources through AppGraph's
 * component, plus a helper that finds the FragmentActivity behind a Context.
 */
package app.ui.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.di.AppGraph

/**
 * 获得App在内存中的全局对象
 */
fun getApplication(): Application = AppGraph.baseAppComponent.application()

/**
 * 获得Application上下文
 */
fun getAppContext(): Context = getApplication().applicationContext

/**
 * 获得app的资源对象
 */
fun getAppResources(): Resources = getApplication().resources

/**
 * 尝试获得所在的FragmentActivity
 */
fun Context.getFragmentActivity(): FragmentActivity? {
    // Checks the context itself first, because a FragmentActivity is also a ContextWrapper, and
    // then one level of baseContext. For example, a ContextThemeWrapper around an activity yields
    // that activity, while a wrapper around that wrapper yields null.
    return if (this is FragmentActivity) {
        this
    } else if (this is ContextWrapper) {
        // 取被包装的基础上下文
        val realActivity = this.baseContext
        if (realActivity is FragmentActivity) {
            realActivity
        } else {
            null
        }
    } else {
        null
    }
}
