package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Hears the system close its dialogs (the home key, the recent-apps key …) and tells [listener]
 * the reason the system gives. Registered for an activity's life ([register]).
 */
class KHReceiver(private val listener: Listener) : BroadcastReceiver() {

    interface Listener {
        fun onReceived(reason: String)
    }

    /** A host that closes when the system closes its dialogs ([FragmentHostActivity][app.host.FragmentHostActivity]). */
    interface Callback {
        fun onFailed(reason: String)
    }

    /** A receiver under a [name] (the host's, which it doesn't need) that tells [callback] the reason. */
    constructor(name: String, callback: Callback) : this(object : Listener {
        override fun onReceived(reason: String) = callback.onFailed(reason)
    })

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
        val reason = intent.getStringExtra(EXTRA_REASON) ?: return
        listener.onReceived(reason)
    }

    /** Listens while [activity] lives. */
    fun register(activity: ComponentActivity) {
        activity.registerReceiver(this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                activity.unregisterReceiver(this@KHReceiver)
            }
        })
    }

    companion object {
        /** The extra in which the system names the reason. */
        private const val EXTRA_REASON = "reason"
    }
}
