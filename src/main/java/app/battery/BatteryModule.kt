/*
 * Registers a BatteryReceiver on the application at app start, for the three actions StringDecoder
 * gives. The other callbacks do nothing, isAsync answers false and getPriority answers 0.
 */
package app.battery

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import app.battery.receiver.BatteryReceiver
import app.util.codec.StringDecoder
import com.dn.vi.app.base.app.callback.IAppCallback

/** The battery module: at app start it registers [BatteryReceiver] for the battery level and plug actions. */
class BatteryModule : IAppCallback {
    override fun onCreate(application: Application) {
        val filter = IntentFilter()
        filter.addAction(StringDecoder.levelAction())
        filter.addAction(StringDecoder.chargingAction())
        filter.addAction(StringDecoder.dischargingAction())
        // The receiver is registered on the application and onTerminate does not unregister it, so
        // it stays registered for the life of the process.
        application.registerReceiver(BatteryReceiver(), filter)
    }

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onTerminate(application: Application) {}

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun isAsync() = false

    override fun getPriority() = 0
}
