/*
 * Abstract data binding base that holds title and content text views and a TextToken presenter,
 * leaving setPresenter to subclasses.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wire.packet.item.TextToken;

public abstract class WifiBaseBinding extends ViewDataBinding {


    public TextToken presenter;
    public final TextView contentTv;
    public final TextView titleTv;


    /**
     * The first text view becomes titleTv, the second contentTv.
     */
    public WifiBaseBinding(Object _bindingComponent,

                              View _root,
                              int _localFieldCount,
                              TextView t0, TextView t1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = t0;
        this.contentTv = t1;
    }

    public abstract void setPresenter(TextToken m);
}
