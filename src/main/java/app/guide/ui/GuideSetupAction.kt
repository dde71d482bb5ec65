/*
 * Builds and shows a highlight guide over the host's view, first dismissing any guide the owner
 * still holds. The shown and hidden callbacks share one mask reference: the shown consumer fills
 * it, and the hidden consumer is given the same holder. Target taps go to a target action backed
 * by a tracking fallback. The built guide is stored on the owner so a later call or release can
 * dismiss it.
 */
package app.guide.ui

import app.di.AppGraph
import app.dazibao.R
import app.dazibao.listener.GuideTargetListener
import app.ui.listeners.DismissCallback
import app.ui.guide.GuideItemBinder
import app.guide.ui.GuideTargetClickListener as GuideTargetAction
import app.guide.ui.TrackingClickListener as GuideFallbackAction
import app.guide.ui.GuideDismissClickListener as GuideAnimAction
import app.guide.component.LayoutComponent
import app.util.codec.StringDecoder as CallBridge
import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

/**
 * @param host [GuideAnchorAction]
 */
class GuideSetupAction(
    val host: GuideAnchorAction
) : () -> Any {

    override fun invoke(): Any {
        // Starts empty and stays so until the guide is actually shown.
        val maskRef = Ref.ObjectRef<Any?>()
        maskRef.element = null

        // Dismissing first keeps repeated calls from stacking two guides on screen.
        host.owner.guide?.dismiss()

        val owner = host.owner
        val activity = host.activity
        val view = host.view
        val targetAction = GuideTargetAction(this)
        val fallbackAction = GuideFallbackAction
        val animAction = GuideAnimAction(this)
        val shownConsumer = GuideShownConsumer(this, maskRef)
        val hiddenConsumer = GuideHiddenConsumer(maskRef)

        val guide = Guide.Builder().apply {
            setTargetView(view)
            setAlpha(178)
            val paddingResources = AppGraph.baseAppComponent.context().resources
            // Scales 8 by the returned density and rounds half up, so a density of 2.75 gives
            // 22.5, which truncates to 22 pixels.
            setTargetPadding(
                (CallBridge.displayMetrics(byteArrayOf(), 200, paddingResources).density * 8.0f + 0.5f).toInt()
            )
            val cornerResources = AppGraph.baseAppComponent.context().resources
            setTargetCorner(
                (CallBridge.displayMetrics(byteArrayOf(), 200, cornerResources).density * 8.0f + 0.5f).toInt()
            )
            // Together with the next call, this keeps the overlay from passing touches outside the
            // target.
            config.overlayTarget = false
            setOutsideTouchable(false)
            setOnVisibilityChangedListener(DismissCallback(shownConsumer, hiddenConsumer))
            setOnTargetListener(GuideTargetListener(targetAction, fallbackAction))
            addComponent(LayoutComponent(R.layout.dazibao_img_guide_click_1))
            addComponent(GuideItemBinder(animAction))
        }.build(activity)
        guide.show(activity)
        // Stored only after show, so the owner always holds the guide now on screen.
        owner.guide = guide
        return Unit
    }
}
