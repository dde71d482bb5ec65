/*
 * Binds the floating gold view, which holds one countdown widget found by id. inflate builds the
 * binding from the wifi_view_float_gold layout.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiViewFloatGoldBinding extends PlainBinding {
    public final com.vellafen.module.wifi.widget.FloatCountdownView countdown;


    public WifiViewFloatGoldBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        countdown = root.findViewById(R.id.float_gold_countdown);

        // Tagging the root lets data binding find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /**
     * DataBindingUtil's result is cast to this class on return, so the layout must map to it. With
     * attachToRoot false, the caller must add the view.
     */
    public static WifiViewFloatGoldBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.wifi_view_float_gold, root, attachToRoot);
    }
}
