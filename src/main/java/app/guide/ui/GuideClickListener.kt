/*
 * Forwards a tap on the guide as a click on the host's view, then logs an event whose parameter
 * map carries the guide id as text.
 */
package app.guide.ui

import android.view.View
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as CallBridge
import app.util.codec.StringDecoder

/**
 * @param setupAction [GuideShowAction2]
 */
class GuideClickListener(
    val setupAction: GuideShowAction2
) : View.OnClickListener {

    override fun onClick(v: View) {
        setupAction.host.view.performClick()
        // The id is stringified once and reused as the seed value and the added entry.
        val data = setupAction.host.holder.dazibaoGuide.guideId.toString()
        val params = CallBridge.newParams(byteArrayOf(), 157, data)
        params.put(StringDecoder.decode(byteArrayOf(), 117), data)
        val dispatcher = EventDispatcher
        CallBridge.dispatch(byteArrayOf(), 1, dispatcher, params)
    }
}
