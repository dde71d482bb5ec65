/*
 * Shared stateless consumer of ad entries; accept leaves the given entry untouched, so the single
 * INSTANCE can be reused wherever such a consumer is required.
 */
package ad.webview.client;

import ad.source.request.AdRequest;
import app.ads.cache.holder.AdEntry;
import app.screen.model.ValueConsumer;

public final class NoopConsumer implements ValueConsumer<AdEntry<AdRequest>> {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override // app.screen.model.ValueConsumer
    public final void accept(AdEntry<AdRequest> obj) {
        AdEntry entry = obj;
        int state = AdWebViewModel.defaultType;
    }
}
