/*
 * Handles a click on the battery pre-screen. It reports a positive result through the fragment's
 * callback and records the click. It then broadcasts an event whose parameters are the fragment's
 * scene info plus one extra entry.
 */
package app.scenes.battery.pre

import android.view.View
import app.scenes.battery.pre.BatteryPreFragment as PreFragment
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class TaskClickListener(
    private val fragment: PreFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.resultCallback?.accept(fragment, true, 1)
        // Clearing the callback after one use means a repeated click does not report again until a
        // new callback is set.
        fragment.resultCallback = null

        fragment.parentViewModel.tracker.trackClick()

        // toMutableMap makes a copy, so adding the extra entry leaves sceneInfo itself unchanged.
        val params = fragment.parentViewModel.sceneInfo.toMutableMap()
        params[Base64KeyDecoder.decrypt(byteArrayOf(), 215)] =
            StringDecoder.decode(byteArrayOf(), 127)
        // Each byte was XORed with its predecessor; undo it from the end
        val eventBytes = byteArrayOf()
        for (index in eventBytes.size - 1 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 159).toByte()
        EventDispatcher.broadcast(String(eventBytes), params)
    }
}
