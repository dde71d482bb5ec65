package ad.webview.client;

import app.ads.cache.holder.AdEntry;
import app.screen.model.ValueConsumer;

public final class NoopConsumer implements ValueConsumer {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override // app.screen.model.ValueConsumer
    public final void accept(Object obj) {
        AdEntry entry = (AdEntry) obj;
        int state = WebPageHelper.state;
    }
}
