/*
 * Clears the lock controller's last-shown flag, logs an event for the fragment, then closes the
 * host activity without a transition.
 */
package app.lock.popup

import android.content.DialogInterface
import app.analytics.throttle.EventDispatcher
import app.ui.base.BaseActivity
import app.battery.config.LockController
import app.util.codec.StringDecoder as StringCipher

class ExitDialogClickListener(@JvmField val fragment: GuideFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        LockController.markLastShown(false)
        EventDispatcher.logEvent(fragment, StringCipher.decode(byteArrayOf(), 135))
        ((fragment.activity as? BaseActivity)).apply {
            this?.finish()
            this?.overridePendingTransition(0, 0)
        }
    }

}
