package com.vimedia.ad.common;

import java.util.HashMap;
import java.util.Map;

import app.mediation.session.registry.AdLoadError;

/**
 * Stand-in for the vimedia ad SDK's loaded-ad record: one ad of a position, its status as the
 * SDK tracks it (reported to the param callback) and the app's show reports.
 */
public class ADParam {
    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadFail = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private final int id;
    private String positionName;
    private final String strategyName;
    private final Map<String, Object> params = new HashMap<>();
    private int status = ADItemStaus_LoadUnknow;
    private int lockStatus = 0;
    private AdLoadError loadError;

    public ADParam(int id, String positionName, String strategyName) {
        this.id = id;
        this.positionName = positionName;
        this.strategyName = strategyName;
    }

    public int getId() { return id; }
    public int getEcpm() { return 0; }
    public String getType() { return "native"; }
    public String getPlatformName() { return "placeholder"; }
    public String getStrategyName() { return strategyName; }
    public String getPositionName() { return positionName; }
    public void setPositionName(String name) { positionName = name; }
    public Map<String, Object> getParams() { return params; }
    public AdLoadError getLoadError() { return loadError; }
    public int getStatus() { return status; }
    public int getLockStatus() { return lockStatus; }

    public void setStatus(int state) {
        status = state;
        ADManager.o00Ooo0o cb = ADManager.getInstance().getParamCallback();
        if (cb != null) cb.oOO00Oo(this, state);
    }

    public void setStatusLoadSuccess() { setStatus(ADItemStaus_LoadSuccess); }
    public void setStatusOpened() { setStatus(ADItemStaus_Opened); }
    public void setStatusClosed() { setStatus(ADItemStaus_Closed); }
    public void setLockStatus(int lock) { lockStatus = lock; }

    public void onSelfShow() {
        ADManager.o00Ooo0o cb = ADManager.getInstance().getParamCallback();
        if (cb != null) cb.o00Ooo0o(this);
    }

    public void onADShow() {
        setStatusOpened();
        ADManager.o00Ooo0o cb = ADManager.getInstance().getParamCallback();
        if (cb != null) cb.ooO00(this, ADDefine.ADResult.SUCCESS, null);
    }

    public void onADClick() {
        ADManager.o00Ooo0o cb = ADManager.getInstance().getParamCallback();
        if (cb != null) cb.oO0OoOo0(this);
    }
}
