/*
 * holderFactory lazily creates one shared TrackerHolder. Each instance has an atomic initialized
 * flag that starts false. The companion's init block discards a decode result.
 */
package app.analytics.tracking

import app.util.codec.StringDecoder as StringCipher
import java.util.concurrent.atomic.AtomicBoolean

internal class TrackerHolder {

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 165)
        }

        val holderFactory: Lazy<TrackerHolder> = lazy { TrackerHolder() }
    }

    val initialized = AtomicBoolean(false)
}
