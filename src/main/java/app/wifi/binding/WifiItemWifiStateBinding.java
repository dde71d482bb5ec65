/*
 * Binds the WiFi state row: a text that shows the state and an action button. Both are looked up
 * by id, and the root is tagged with the binding.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiItemWifiStateBinding extends PlainBinding {
    public final TextView stateText;
    public final TextView actionButton;

    public WifiItemWifiStateBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        this.stateText = root.findViewById(R.id.wifi_state_text);
        this.actionButton = root.findViewById(R.id.wifi_state_action);
        // The tag is what data binding's getBinding reads back from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
}
