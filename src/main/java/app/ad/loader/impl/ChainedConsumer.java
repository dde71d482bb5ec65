/*
 * Passes one ad entry to the wrapped delegate first, then to each consumer that AdCache's shared
 * instance lists.
 */
package app.ad.loader.impl;

import app.screen.model.ValueConsumer;
import app.ads.cache.holder.AdEntry;
import ad.source.request.AdRequest;

public final class ChainedConsumer implements ValueConsumer {

    public final ValueConsumer delegate;

    public ChainedConsumer(ValueConsumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object value) {
        // A value that is not an AdEntry throws ClassCastException before any consumer is called.
        AdEntry entry = (AdEntry) value;
        delegate.accept(entry);
        // Then notify every consumer registered in the shared cache.
        for (ValueConsumer<AdEntry<AdRequest>> cb : AdCache.Companion.getInstance().getItems()) {
            cb.accept(entry);
        }
    }
}
