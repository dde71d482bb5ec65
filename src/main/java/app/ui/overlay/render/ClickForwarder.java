/*
 * Relays clicks to whatever listener the target AdView holds at click time; if it holds none, the
 * click is dropped.
 */
package app.ui.overlay.render;

import android.view.View;

import app.ads.cache.holder.AdView;

public final class ClickForwarder implements View.OnClickListener {

    public final AdView target;

    public ClickForwarder(AdView target) { this.target = target; }

    @Override
    public void onClick(View view) {
        View.OnClickListener cb = target.getClickListener();
        if (cb != null) cb.onClick(view);
    }
}
