/*
 * Keeps the one text view of a network-device row, found by id once when the binding is built from
 * the inflated root; there is no bind method, so callers set the device's text on this view
 * directly.
 */
package app.main.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_item_wifi_device, a device found on the network. */
public class ItemWifiDeviceBinding extends SceneBinding {
    public final TextView textView;

    public ItemWifiDeviceBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        textView = find(R.id.wifi_device_text);
    }
}
