package app.network.throttle

import androidx.lifecycle.Observer
import common.text.StringDecoder

internal class LongValueObserver<T>(val owner: NetworkThrottle) : Observer<Long> {
    override fun onChanged(value: Long?) {
        owner.requestSync(StringDecoder.decode(byteArrayOf(), 152))
    }
}
