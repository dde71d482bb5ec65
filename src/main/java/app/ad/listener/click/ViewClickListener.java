/*
 * Forwards a view click to the AdTrackingSession given at construction; if that session is null,
 * the click is ignored instead of throwing.
 */
package app.ad.listener.click;

import android.view.View;

import ad.manager.callback.AdTrackingSession;
import app.ad.core.listener.click.AdLoader;

public final class ViewClickListener implements View.OnClickListener {

    public final AdTrackingSession presenter;

    public ViewClickListener(AdTrackingSession adTrackingSession) {
        this.presenter = adTrackingSession;
    }

    @Override
    public final void onClick(View view) {
        AdTrackingSession adTrackingSession = this.presenter;
        int i = AdLoader.DEFAULT_VALUE;
        if (adTrackingSession != null) {
            adTrackingSession.handleClick(view);
        }
    }
}
