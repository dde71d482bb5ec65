/*
 * Handles a tap on the dialog's cancel button by reporting an event under the fragment's scene id
 * and then dismissing the dialog.
 */
package app.scenes.permission.dialog

import android.view.View
import app.permission.autostart.common.EventReporter
import app.util.codec.StringDecoder as Base64KeyDecoder

class CancelClickListener(private val fragment: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The `!!` throws if sceneId is null, which can happen when requestPermission was given a
        // null scene id.
        EventReporter.reportKeyValue(fragment.sceneId!!, Base64KeyDecoder.decrypt2(byteArrayOf(), 236))
        fragment.dismiss()
    }
}
