/*
 * Gives a Wi-Fi device detail row direct access to its one text view, found once by id when the
 * binding is built over the row's root.
 */
package app.feature.scenes.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_item_wifi_device_detail, a device detail row (WifiDeviceDetailAdapter). */
public class WifiDeviceItemBinding extends SceneBinding {
    public final TextView secondText;

    public WifiDeviceItemBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.secondText = find(R.id.second_text);
    }
}
