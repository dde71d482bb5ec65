/*
 * Observer that answers every Long emission, including null, by asking its NetworkThrottle owner
 * for one sync with a decoded key; the value itself is never read.
 */
package app.network.throttle

import androidx.lifecycle.Observer
import app.util.codec.StringDecoder

internal class LongValueObserver<T>(val owner: NetworkThrottle) : Observer<Long> {
    override fun onChanged(value: Long?) {
        owner.requestSync(StringDecoder.decode(byteArrayOf(), 152))
    }
}
