/*
 * Converts dp to whole pixels for the screen's density.
 */
package base.ui.core.util

import android.content.Context

object DimenUtils {
    /**
     * Adding 0.5 then truncating rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
