/*
 * Logs each ad entry it receives through AdLogger, using one shared stateless instance.
 */
package app.ad.loader.impl;

import app.screen.model.ValueConsumer;
import app.ads.cache.holder.AdEntry;
import app.ad.sdk.loader.log.AdLogger;
import static app.util.codec.StringDecoder.Base64KeyDecoder;
import app.util.codec.StringDecoder;

public final class SingletonConsumer implements ValueConsumer {

    public static final SingletonConsumer INSTANCE = new SingletonConsumer();

    @Override
    public void accept(Object value) {
        AdEntry entry = (AdEntry) value;
        AdLoader.Companion companion = AdLoader.Companion;
        // The message appends the entry's string form, so AdEntry's toString decides what is
        // logged; because the value is cast first, any other type throws before logging.
        AdLogger.log(LogLevel.DEFAULT, StringDecoder.decrypt2(new byte[]{}, 140),
                Base64KeyDecoder.decrypt2(new byte[]{}, 144) + entry, null, 4, null);
    }
}
