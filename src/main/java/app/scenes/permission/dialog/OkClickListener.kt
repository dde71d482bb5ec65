/*
 * Handles a tap on the dialog's OK button by opening the location settings, reporting an event
 * under the fragment's scene id, and dismissing the dialog.
 */
package app.scenes.permission.dialog

import android.view.View
import app.permission.autostart.common.EventReporter
import app.util2.LocationUtil
import app.util.codec.StringDecoder

class OkClickListener(private val fragment: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LocationUtil.openLocationSettings()
        EventReporter.reportKeyValue(fragment.sceneId!!, StringDecoder.decrypt(byteArrayOf(), 150))
        fragment.dismiss()
    }
}
