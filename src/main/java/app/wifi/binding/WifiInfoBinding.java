/*
 * Abstract data-binding base for the WiFi info layout. A subclass passes in the five views already
 * found instead of looking them up. It must also implement setInfo to show a ConnectionInfo.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.network.receiver.ConnectionInfo;

/** The base of its layout's binding: the views the code reads. */
public abstract class WifiInfoBinding extends ViewDataBinding {
    public final ImageView titleTv;
    public final TextView contentTv;
    public final ImageView signalIcon;
    public final ImageView lockIcon;
    public final TextView ssidTv;

    /**
     * Public and mutable; this base class never assigns it, so its value depends on the subclass's
     * setInfo.
     */
    public ConnectionInfo info;

    public WifiInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView titleTv, TextView contentTv, ImageView signalIcon, ImageView lockIcon, TextView ssidTv) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.contentTv = contentTv;
        this.signalIcon = signalIcon;
        this.lockIcon = lockIcon;
        this.ssidTv = ssidTv;
    }

    public abstract void setInfo(ConnectionInfo info);
}
