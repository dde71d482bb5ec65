/*
 * Gives the app's Resources from the app graph's context, with no Context needed.
 */
package cleaner.main.common.util

import android.content.res.Resources
import app.di.AppGraph

/**
 * Relies on AppGraph being set up, which App.onCreate does.
 */
object ResourceUtils {
    /** The app's resources. */
    @JvmStatic
    fun getResources(): Resources = AppGraph.baseAppComponent.context().resources
}
