package app.guide.ui

import app.base.view.overlay.ViewOverlays
import app.screen.model.ValueConsumer
import kotlin.jvm.internal.Ref

/** When the guide hides, takes the target's highlight layer ([GuideShownConsumer] put it in [maskRef]) off. */
class GuideHiddenConsumer(private val maskRef: Ref.ObjectRef<Any?>) : ValueConsumer<Boolean> {
    override fun accept(value: Boolean) {
        (maskRef.element as? ViewOverlays.Mask)?.detach()
        maskRef.element = null
    }
}
