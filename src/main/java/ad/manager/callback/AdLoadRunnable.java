/*
 * When run, passes Boolean.TRUE to the consumer given at construction, so posting this runnable to
 * a thread or handler delivers a true value later.
 */
package ad.manager.callback;

import app.util.codec.StringDecoder;
import app.screen.model.ValueConsumer;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadRunnable implements Runnable {

    public final ValueConsumer session;

    public AdLoadRunnable(ValueConsumer consumer) {
        this.session = consumer;
    }

    @Override
    public final void run() {
        ValueConsumer consumer = this.session;
        Intrinsics.checkNotNullParameter(consumer, StringDecoder.decode(new byte[]{}, 156));
        consumer.accept(Boolean.TRUE);
    }
}
