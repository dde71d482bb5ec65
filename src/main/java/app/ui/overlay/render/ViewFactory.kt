/*
 * Contract for building the view that shows an ad inside a container.
 */
package app.ui.overlay.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.cache.holder.AdView

interface ViewFactory {
    fun createView(context: Context, container: ViewGroup, adView: AdView): View
}
