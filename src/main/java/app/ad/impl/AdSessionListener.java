package app.ad.impl;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.util.codec.StringDecoder;
import app.screen.model.PairConsumer;
import o0OOO00.oO00OOOo.oOO00Oo.o000o00;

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
        o000o00.o0O0OO0(adSession, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 174));
        o000o00.oO0OoOo0(adStatus, StringDecoder.decode(new byte[]{}, 78));
        o000o00.oO0OoOo0(str, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 59));
        adSession.onStatus(adStatus, str);
    }
}
