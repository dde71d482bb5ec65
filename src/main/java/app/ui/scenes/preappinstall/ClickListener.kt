/*
 * Reports a tap on the button: it builds a params map from the fragment's view model, broadcasts
 * it under an event name rebuilt from bytes, then reports success once through the fragment's
 * completion callback.
 */
package app.ui.scenes.preappinstall

import android.view.View
import app.analytics.throttle.EventDispatcher
import runtime.collections.paramsMap
import runtime.text.CharsetHolder
import app.util.codec.StringDecoder as TextDecoder

internal class ClickListener(private val fragment: PreInstallFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            val params = viewModel.params.paramsMap()
                .apply {
                    this[TextDecoder.decode(byteArrayOf(), 59)] = TextDecoder.decode(byteArrayOf(), 158)
                }

            // 事件名从后往前逐字节异或还原
            val eventName = byteArrayOf()
            var index = eventName.size - 1
            // Walking backwards XORs each byte with its still-encoded predecessor, and the first
            // byte is then XORed with 159; for example, bytes 0x10,0x20 become 0x8F,0x30.
            while (index >= 1) {
                val previous = index - 1
                eventName[index] = (eventName[index].toInt() xor eventName[previous].toInt()).toByte()
                index = previous
            }
            if (eventName.isNotEmpty()) eventName[0] = (eventName[0].toInt() xor 159).toByte()
            EventDispatcher.broadcast(String(eventName, CharsetHolder.CHARSET), params)

            onCompleteCallback?.accept(this, true)
            // Cleared so that later taps don't fire the callback again.
            onCompleteCallback = null
        }
    }
}
