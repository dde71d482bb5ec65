/*
 * When accepted, forwards its fixed AdStatus and slot string to the AdLoader's notifyStatus,
 * guarded by one of the loader's atomic flags per status group. compareAndSet(false, true) lets
 * only the first caller through, so repeated callbacks, even racing ones from different threads,
 * report a status once. The flags live on the AdLoader, so every handler built for the same loader
 * shares them.
 */
package ad.manager.callback;

import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.util.codec.StringDecoder;
import app.screen.model.ValueConsumer;
import kotlin.jvm.internal.Intrinsics;

public final class AdStatusHandler implements ValueConsumer {

    public final AdStatus adStatus;

    public final AdLoader session;

    public final String adSlot;

    public AdStatusHandler(AdStatus adStatus, AdLoader session, String adSlot) {
        this.adStatus = adStatus;
        this.session = session;
        this.adSlot = adSlot;
    }

    @Override
    public final void accept(Object obj) {
        AdStatus adStatus = this.adStatus;
        AdLoader adSessionBase = this.session;
        String str = this.adSlot;

        // The cast throws ClassCastException if the value is not a Boolean, before any flag is
        // read.
        Boolean bool = (Boolean) obj;
        // These checks throw before any flag is touched, so a null status, loader or slot leaves
        // every flag unchanged.
        Intrinsics.checkNotNullParameter(adStatus, StringDecoder.decode(new byte[]{}, 51));
        Intrinsics.checkNotNullParameter(adSessionBase, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 231));
        Intrinsics.checkNotNullParameter(str, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 31));
        // each status is reported once, except ordinal 6 which is reported every time
        switch (adStatus.ordinal()) {
            case 1:
                if (adSessionBase.getDestroyedFlag().compareAndSet(false, true)) {
                    adSessionBase.notifyStatus(adStatus, str);
                }
                break;
            case 2:
                if (adSessionBase.getRewardedFlag().compareAndSet(false, true)) {
                    adSessionBase.notifyStatus(adStatus, str);
                }
                break;
            case 3:
            // Ordinals 3 and 9 share the shown flag: whichever arrives first is reported, and the
            // other is dropped, e.g. 9 after 3 sends nothing.
            case 9:
                if (adSessionBase.getShownFlag().compareAndSet(false, true)) {
                    adSessionBase.notifyStatus(adStatus, str);
                }
                break;
            case 4:
                if (adSessionBase.getClickedFlag().compareAndSet(false, true)) {
                    adSessionBase.notifyStatus(adStatus, str);
                }
                break;
            case 5:
            // Ordinals 5 and 10 share the error flag the same way, so only the first of them is
            // reported.
            case 10:
                if (adSessionBase.getErrorFlag().compareAndSet(false, true)) {
                    adSessionBase.notifyStatus(adStatus, str);
                }
                break;
            case 6:
                // A plain set, not compare-and-set, records that a close happened while still
                // letting every close through.
                adSessionBase.getClosedFlag().set(true);
                adSessionBase.notifyStatus(adStatus, str);
                break;
            case 7:
                if (adSessionBase.getLoadedFlag().compareAndSet(false, true)) {
                    adSessionBase.notifyStatus(adStatus, str);
                }
                break;
            case 8:
                if (adSessionBase.getRewardFlag().compareAndSet(false, true)) {
                    adSessionBase.notifyStatus(adStatus, str);
                }
                break;
            case 11:
                if (adSessionBase.getFinishedFlag().compareAndSet(false, true)) {
                    adSessionBase.notifyStatus(adStatus, str);
                }
                break;
            // Ordinal 0 and anything above 11 land here and are dropped without touching a flag.
            default:
                break;
        }
    }
}
