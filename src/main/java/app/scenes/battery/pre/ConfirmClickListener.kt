/*
 * Handles a click by invoking the host's pending callback with true and 2, then clearing it so
 * later clicks cannot fire it again. It then broadcasts an event through EventDispatcher, using
 * the ViewModel's params plus one added entry.
 */
package app.scenes.battery.pre

import app.util.codec.StringDecoder
import app.analytics.throttle.EventDispatcher
import android.view.View
import app.util.codec.StringDecoder as TextDecoder

class ConfirmClickListener(val host: BatteryPreFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.pendingCallback?.invoke(host, true, 2)
        host.pendingCallback = null
        // toMutableMap builds a new map, so the added entry leaves the ViewModel's params
        // unchanged.
        val params = host.viewModel.params.toMutableMap()
        params[StringDecoder.decode(byteArrayOf(), 60)] = TextDecoder.decode(byteArrayOf(), 108)
        // bytes are xor-chained: undo each one against its predecessor, last to first
        val bs = byteArrayOf()
        var index = bs.size - 1
        while (index >= 1) {
            val prev = index - 1
            bs[index] = (bs[index].toInt() xor bs[prev].toInt()).toByte()
            index = prev
        }
        if (bs.isNotEmpty()) bs[0] = (159 xor bs[0].toInt()).toByte()
        EventDispatcher.broadcast(String(bs, Charsets.UTF_8), params)
    }

}
