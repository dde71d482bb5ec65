/*
 * Runs when the guide becomes visible, ignoring the passed flag. It attaches an overlay to the
 * host's view bound to the activity lifecycle, stores it in the mask holder shared with the hidden
 * consumer, and logs an event.
 */
package app.guide.ui

import app.analytics.throttle.EventDispatcher
import app.base.view.overlay.ViewOverlays
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder
import kotlin.jvm.internal.Ref

/**
 * @param setupAction [GuideSetupAction]
 */
class GuideShownConsumer(
    val setupAction: GuideSetupAction,
    val maskRef: Ref.ObjectRef<Any?>
) : ValueConsumer<Boolean> {

    override fun accept(value: Boolean) {
        val host = setupAction.host
        val view = host.view
        val lifecycle = host.activity.lifecycle
        maskRef.element = ViewOverlays.attach(view, lifecycle)
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 124))
    }
}
