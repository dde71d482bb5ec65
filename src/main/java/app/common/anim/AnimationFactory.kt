package app.common.anim

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** Finds the lifecycle an animation lives by: the given [owner], else the activity behind [context]. */
object AnimationFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context?, owner: LifecycleOwner? = null, mask: Int = 0): LifecycleOwner? {
        if (owner != null) return owner
        var current = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
