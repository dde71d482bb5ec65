package lib.core.common.res

import android.content.res.Resources
import app.ui.context.getAppResources

/** The app's resources for pages that style their views in code. */
object ResUtils {
    @JvmStatic
    fun getResources(): Resources = getAppResources()
}
