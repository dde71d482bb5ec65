package app.ad.creator

import androidx.lifecycle.LifecycleOwner
import ObfuscationKeys.ActiveStatus.view.PlaceholderViewFactory
import ad.render.holder.SimpleNativeView

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.vellafen.apiimpl.ad.widget.AdContainerLayout

import java.lang.ref.SoftReference

import app.ad.listener.click.AdViewHolder
import app.ads.cache.holder.AdView
import app.ui.overlay.render.ViewFactory
import ad.manager.callback.AdTrackingSession
import app.util.codec.StringDecoder as Base64KeyDecoder

// Template method: defines a skeleton with abstract methods, allowing subclasses to implement specific logic
abstract class AdViewCreator {

    // Load state check (abstract)
    abstract fun isLoaded(): Boolean

    // Abstract method: Concrete ad type determined by subclass
    abstract fun resolveStrategy(
        context: Context,
        adType: String,
        lifecycleOwner: LifecycleOwner?,
        trackingSession: AdTrackingSession?
    ): AdView

    // Abstract property: Ad type
    abstract fun getType(): String

    // Soft reference to the ad view
    var viewRef: SoftReference<View>? = null

    // Template method: Execute common logic
    @Throws(Exception::class)
    fun createView(
        adType: String,                 // Request ad type
        holder: AdViewHolder,           // View holder
        viewCreator: ViewFactory?,      // Ad view creator (optional)
        trackingSession: AdTrackingSession?
    ): View {
        // 1. Validate parameters in holder
        val context = holder.getContext()
            ?: throw Exception(Base64KeyDecoder.decrypt2(byteArrayOf(), 222))
        val lifecycleOwner = holder.getActivity() as? FragmentActivity

        // 2. Common initialization logic (core reuse)
        // 2.1 Get actual AdView
        val adView = resolveStrategy(context, adType, lifecycleOwner, trackingSession)

        // 2.2 Pick view creator (type 4 uses the placeholder factory, else the given one or the default)
        val actualViewCreator = if (adView.index == 4) {
            PlaceholderViewFactory()
        } else {
            viewCreator ?: SimpleNativeView()
        }

        // 2.3 Create container view
        val container = AdContainerLayout(context).apply {
            // Run isLoaded once the container has been laid out
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        isLoaded()
                    }
                })
            } else {
                isLoaded()
            }
        }

        // 2.4 Create ad view
        val adContentView = actualViewCreator.createView(context, container, adView)
        container.setPadding(
            adContentView.paddingStart,
            adContentView.paddingTop,
            adContentView.paddingEnd,
            adContentView.paddingBottom
        )
        adContentView.setPadding(0, 0, 0, 0)

        // 2.5 Pass ad attributes to the container
        container.adClickCount = adView.clickCount
        container.adVisibility = adView.visibility
        container.adIndex = adView.index
        container.adRatio = 1f

        // 2.6 Add to container
        container.addView(adContentView)

        // Return common initialized ad view
        return container
    }
}
