/*
 * Listens for screen off/on and power connect/disconnect broadcasts and, at construction, feeds
 * the battery level into the battery watcher through a battery callback. Every broadcast goes
 * first to each receiver in LockController.receivers. Screen off and on then become visibility
 * changes for the bridge's handler. A repeated register call in the same application context
 * returns early, so the receiver is registered there once.
 */
package com.tz.gg.zz.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.battery.config.BatteryStatusCallback
import app.battery.config.LockController
import app.battery.core.bridge.kls.LockBridge
import app.battery.core.lock.ScreenWatcher
import app.battery.receiver.BatteryReceiver

/**
 * The lock module's watcher: it hears the screen and power broadcasts, hands each to the glue's receivers
 * ([LockController.receivers]) and tells the bridge's handler ([LockBridge.handler]) when the screen turns off or on.
 */
class LockScreenWatcher(context: Context) : ScreenWatcher {
    @JvmField
    val battery = BatteryStatusWatcher()

    /**
     * Set only after registerReceiver succeeds, so a failed registration is tried again on the
     * next call.
     */
    private var registeredIn: Context? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, i: Intent) {
            LockController.receivers.forEach { it.onReceive(c, i) }
            when (i.action) {
                // The handler may be null; then only the glue's receivers hear the broadcast.
                Intent.ACTION_SCREEN_OFF -> LockBridge.handler?.onVisibilityChanged(false)
                Intent.ACTION_SCREEN_ON -> LockBridge.handler?.onVisibilityChanged(true)
            }
        }
    }

    /**
     * The battery observer is added before the receiver is registered.
     */
    init {
        BatteryReceiver.observe(BatteryStatusCallback(battery))
        register(context)
    }

    @Synchronized
    override fun register(context: Context) {
        // Registration is keyed on the application context, so calls from different activities
        // count as the same one.
        val app = context.applicationContext ?: context
        if (registeredIn === app) return
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        // onStart runs only after a successful registration; a failure goes to onError instead.
        try {
            app.registerReceiver(receiver, filter)
            registeredIn = app
            LockBridge.handler?.onStart()
        } catch (e: Exception) {
            LockBridge.handler?.onError(e)
        }
    }
}
