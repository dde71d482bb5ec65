package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver of package changes; subclasses act on them after calling this. */
open class PackageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
