package app.event.bus

import org.greenrobot.eventbus.EventBus

/** Posts an event to the app's event bus. */
object EventPoster {
    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)
}
