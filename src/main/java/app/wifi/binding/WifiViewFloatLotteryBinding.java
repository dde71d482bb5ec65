/*
 * Binds the floating lottery view, which holds one wheel widget found by id. inflate builds the
 * binding from the wifi_view_float_lottery layout.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiViewFloatLotteryBinding extends PlainBinding {
    public final com.vellafen.module.wifi.widget.FloatLotteryWheelView wheel;


    public WifiViewFloatLotteryBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        wheel = root.findViewById(R.id.float_lottery_wheel);

        // Tagging the root lets data binding find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /**
     * DataBindingUtil's result is cast to this class on return, so the layout must map to it. With
     * attachToRoot false, the caller must add the view.
     */
    public static WifiViewFloatLotteryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.wifi_view_float_lottery, root, attachToRoot);
    }
}
