/*
 * Declares what an ad loader offers: toggling, requesting an entry by name, checking the cache by
 * name and showing a request inside a host.
 */
package app.ad.loader.impl

import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.ui.overlay.host.Presenter
import app.ui.overlay.host.ViewHost
import app.screen.model.ValueConsumer

interface AdResolver {

    fun onToggle(enabled: Boolean): Boolean

    fun requestAd(name: String, consumer: ValueConsumer<AdEntry<AdRequest?>?>): Boolean

    fun isCached(name: String): Boolean

    fun showAd(
        request: AdRequest, host: ViewHost,
        consumer: ValueConsumer<in AdEntry<AdRequest>?>
    ): Presenter?
}
