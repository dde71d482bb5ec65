/*
 * Passes the status of each non-null AdEntry to the owning adapter's statusCallback. A null entry
 * is dropped without a call.
 */
package app.ads.feed

import ad.source.request.AdRequest
import app.ads.cache.holder.AdEntry
import app.screen.model.ValueConsumer

class StatusForwarder<T> constructor(val adapter: NativeAdAdapter) :
    ValueConsumer<AdEntry<AdRequest>?> {
    override fun accept(value: AdEntry<AdRequest>?) {
        value ?: return
        val source = (value.value as AdRequest).source
        adapter.statusCallback.accept(value.status)
    }
}
