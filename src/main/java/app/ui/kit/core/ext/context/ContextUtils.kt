package app.ui.kit.core.ext.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /** The activity behind [context], unwrapping at most [depth] wrappers past the first; else [fallback]. */
    @JvmStatic
    fun getActivity(context: Context, fallback: Activity?, depth: Int): Activity? {
        var current: Context? = context
        var left = depth
        while (current != null) {
            if (current is Activity) return current
            if (current !is ContextWrapper || left-- < 0) break
            current = current.baseContext
        }
        return fallback
    }
}
