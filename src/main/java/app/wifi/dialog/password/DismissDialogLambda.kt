/*
 * Click handler for the password dialog that reports an event to EventDispatcher, then dismisses
 * the dialog.
 */
package app.wifi.dialog.password

import android.view.View
import app.analytics.throttle.EventDispatcher

class DismissDialogLambda(val fragment: WifiPasswordDialog) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        EventDispatcher.onEventDropped(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 153))
        fragment.dismiss()
    }
}
