package app.network.throttle

import androidx.lifecycle.Observer
import app.core.screen.model.ObservedModel
import app.util.codec.StringDecoder

// Requests a non-forced sync whenever a non-null value is observed.
class ChangeObserver<T>(
    private val owner: NetworkThrottle,
) : Observer<ObservedModel?> {

    override fun onChanged(data: ObservedModel?) {
        if (data != null) owner.requestSync(StringDecoder.decrypt(byteArrayOf(), 29))
    }

}
