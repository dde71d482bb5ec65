package app.base.res

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Colours of the app's theme. */
object ColorHelper {

    /** The theme's accent colour (colorAccent), for links and highlights. */
    @JvmStatic
    fun themeColor(context: Context): Int {
        val value = TypedValue()
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)) {
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }
        return 0xFF00897B.toInt()
    }
}
