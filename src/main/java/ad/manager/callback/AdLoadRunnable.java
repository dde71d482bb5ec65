package ad.manager.callback;

import app.util.codec.StringDecoder;
import app.screen.model.ValueConsumer;
import o0OOO00.oO00OOOo.oOO00Oo.o000o00;

public final class AdLoadRunnable implements Runnable {

    public final ValueConsumer session;

    public AdLoadRunnable(ValueConsumer consumer) {
        this.session = consumer;
    }

    @Override
    public final void run() {
        ValueConsumer consumer = this.session;
        o000o00.o0O0OO0(consumer, StringDecoder.decode(new byte[]{}, 156));
        consumer.accept(Boolean.TRUE);
    }
}
