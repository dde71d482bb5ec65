/*
 * Forwards dispatched event names to TJManager, attaching device parameters from DeviceInfo plus
 * any caller entries.
 */
package gdt.event.tj

import android.content.Context
import app.di.AppGraph
import app.deviceinfo.DeviceInfo
import app.core.api.event.ILifecycleSceneListener
import com.vimedia.tj.TJManager

class TjEventReporter: ILifecycleSceneListener {

    /**
     * Resolved from AppGraph on the first event, not when the reporter is constructed.
     */
    private val contextLazy by lazy { AppGraph.baseAppComponent.context() }

    override fun onEvent(event: String) {
        val params = DeviceInfo.buildDeviceInfo(false)
        TJManager.getInstance().event(context, event, params)
    }

    override fun onEventWithParams(event: String, map: Map<String, String>) {
        val params = DeviceInfo.buildDeviceInfo(false)
        // Caller entries overwrite any device parameter with the same key.
        if (map.isNotEmpty()) {
            params.putAll(map)
        }
        TJManager.getInstance().event(context, event, params)
    }

    /**
     * Casts the lazily fetched value on each access and throws if it is not a Context.
     */
    private val context get() = contextLazy as Context

}
