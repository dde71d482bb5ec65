package unnamed

import android.view.View
import app.util2.WifiUtil

/**
 * The detail page's "forget network" dialog on Android 6 and later, where an app may not remove a
 * network it did not add: cancel closes it, confirm opens the system's WiFi settings.
 */
object AdConfigEntry {
    val cancelAction = View.OnClickListener { }
    val confirmAction = View.OnClickListener { WifiUtil.openWifiSettings() }
}
