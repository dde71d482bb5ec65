package ObfuscationKeys.ActiveStatus.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.cache.holder.AdView
import app.ui.overlay.render.ViewFactory

/** The template of an ad that brings its own view: that view as it is. */
class PlaceholderViewFactory : ViewFactory {
    override fun createView(context: Context, container: ViewGroup, adView: AdView): View {
        (adView.view.parent as? ViewGroup)?.removeView(adView.view)
        return adView.view
    }
}
