/*
 * Looks up a child view by id and returns null instead of propagating an exception, printing its
 * stack trace.
 */
package app.ui.adapter.util

import android.view.View

// 查找控件，出现异常时返回null
fun <T : View> View.findViewSafely(id: Int): T? {
    return try {
        this.findViewById(id)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
