/*
 * Stateless singleton click listener that only reports an event and ignores the clicked view.
 */
package app.guide.ui

import android.view.View
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder

internal object TrackingClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 157))
    }
}
