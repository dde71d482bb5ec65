/*
 * Offers showMessage, which hands a decoded event key to EventDispatcher.onEventDropped, plus an
 * application context that is read from AppGraph on each access.
 */
package app.storage4

import android.content.Context
import app.analytics.throttle.EventDispatcher
import app.di.AppGraph
import app.util.codec.StringDecoder as StringDecryptor

object StoreHelper {
    private val context: Context
        get() {
            return AppGraph.baseAppComponent.context
        }

    fun showMessage() {
        val eventKey = StringDecryptor.decrypt(byteArrayOf(), 240)
        EventDispatcher.onEventDropped(eventKey)
    }
}
