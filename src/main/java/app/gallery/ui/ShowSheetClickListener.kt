/*
 * On click, reports an analytics event, tells EventDispatcher that an event was dropped, then
 * shows the activity's item sheet under a decoded tag.
 */
package app.gallery.ui

import android.view.View
import app.storage5.EventReporter
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder
import app.ui.GalleryActivity

class ShowSheetClickListener(val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventReporter.reportEvent(StringDecoder.decrypt(byteArrayOf(), 29))
        val EventDispatcherAndroid = EventDispatcher
        val eventName = StringDecoder.decrypt(byteArrayOf(), 127)
        EventDispatcherAndroid.onEventDropped(eventName)
        // The ?. call does nothing when itemSheet is null.
        activity.itemSheet?.show(activity.getSupportFragmentManager(), StringDecoder.decrypt(byteArrayOf(), 102))
    }
}
