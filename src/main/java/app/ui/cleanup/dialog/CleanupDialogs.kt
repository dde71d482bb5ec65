/*
 * Shows a cancelable failure dialog whose content is an inflated layout; its button closes the
 * dialog once the dialog exists.
 */
package app.ui.cleanup.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import cn.wpandroideb.lictsalloy.vs.R.id as ViewIds

object CleanupDialogs {

    @JvmStatic
    fun showCleanupFailureDialog(context: Context) {
        val contentView = View.inflate(context, LayoutIds.cleanupx_open_tools_failure, null)

        // The cast throws ClassCastException if the view with this id is not a Button.
        val okButton = contentView.findViewById<View>(ViewIds.button) as Button

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(contentView)
        dialogBuilder.setCancelable(true)

        val dialog = dialogBuilder.create()

        dialog.show()

        // cancel() also runs any cancel listener before dismissing.
        okButton.setOnClickListener {
            dialog.cancel()
        }
    }
}
