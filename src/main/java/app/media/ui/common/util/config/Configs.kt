package app.media.ui.common.util.config

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object Configs {
    /** The page's lifecycle, whose events a tab's loader follows; null for a context that has none. */
    @JvmStatic
    fun getLifecycleEvents(context: Context): Lifecycle? = (context as? LifecycleOwner)?.lifecycle
}
