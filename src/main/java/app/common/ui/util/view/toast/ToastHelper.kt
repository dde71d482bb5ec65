/*
 * Shows the given text as a short toast from the caller's context.
 */
package app.common.ui.util.view.toast

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
