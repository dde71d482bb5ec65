package app.common.core.util.file.helper

import android.content.Context
import app.resources.R

/** The page's background for a healthy result. */
object ThemeHelper {
    @JvmStatic
    fun getThemeBackground(context: Context): Int = R.drawable.cleanup_junk_health
}
