/*
 * Shows a string as a short error toast with the Toasty library's error icon, error colour and
 * default text colour, all resolved from the view's context.
 */
package app.dialog.listener

import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import es.dmoral.toasty.R as ToastyR
import es.dmoral.toasty.Toasty

/** Shows this text as an error toast in the context of [view]. */
fun String.showErrorToast(view: View) {
    val context = view.context
    // The two trailing true flags show the icon and tint the toast with the error colour.
    Toasty.custom(
        context,
        this,
        AppCompatResources.getDrawable(context, ToastyR.drawable.ic_error_outline_white_24dp),
        ContextCompat.getColor(context, ToastyR.color.errorColor),
        ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
        Toast.LENGTH_SHORT,
        true,
        true
    ).show()
}
