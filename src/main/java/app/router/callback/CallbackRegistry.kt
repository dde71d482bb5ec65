/*
 * Keeps callbacks in a map keyed by their hash codes and runs an action on each one, with both
 * operations locked on that map.
 */
package app.router.callback

import android.util.ArrayMap
import util.functions.ThrowingConsumer

class CallbackRegistry<CB> {

    @JvmField
    val callbacks = ArrayMap<Int, CB>()

    fun dispatch(action: ThrowingConsumer<CB>) {
        synchronized(callbacks) {
            val count = callbacks.size
            for (i in 0 until count) {
                val cb = callbacks.valueAt(i)
                try {
                    action.accept(cb)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun register(cb: CB) {
        synchronized(callbacks) {
            // Identity is the hash code, so a later callback with an equal hash is ignored rather
            // than replacing the first.
            val hash = cb.hashCode()
            if (!callbacks.containsKey(hash)) {
                callbacks.put(hash, cb)
            }
        }
    }
}
