/*
 * Adapts a two-argument callback to the AdSession: the first argument is cast to AdStatus, the
 * second to String, and both go to onStatus. A wrong type throws ClassCastException, and a null
 * status or string fails the checks, so onStatus is not called.
 */
package app.ad.impl;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.util.codec.StringDecoder;
import app.screen.model.PairConsumer;
import kotlin.jvm.internal.Intrinsics;

public final class AdSessionListener implements PairConsumer {

    public final AdSession adSession;

    public AdSessionListener(AdSession adSession) {
        this.adSession = adSession;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        AdSession adSession = this.adSession;
        AdStatus adStatus = (AdStatus) obj;
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(adSession, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 174));
        Intrinsics.checkNotNullExpressionValue(adStatus, StringDecoder.decode(new byte[]{}, 78));
        Intrinsics.checkNotNullExpressionValue(str, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 59));
        adSession.onStatus(adStatus, str);
    }
}
