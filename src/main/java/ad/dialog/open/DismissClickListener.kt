/*
 * Closes the open-ad dialog with a negative result when its close view is tapped, but only once
 * the dialog's params mark it closable.
 */
package ad.dialog.open

import android.content.DialogInterface
import android.view.View
import app.core.log.Logs
import app.util.codec.StringDecoder as Base64KeyDecoder

class DismissClickListener(val dialog: OpenAdDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logs.e(Base64KeyDecoder.decrypt2(byteArrayOf(), 88), Base64KeyDecoder.decrypt2(byteArrayOf(), 146))
        // Taps that arrive before closable is set are logged and otherwise ignored.
        if (dialog.params.closable) {
            dialog.setResult(DialogInterface.BUTTON_NEGATIVE)
            dialog.dismissAllowingStateLoss()
        }
    }
}
