package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiItemConnectingBinding extends PlainBinding {
    public final TextView nameText;
    public final ImageView stateIcon;


    public WifiItemConnectingBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        this.nameText = root.findViewById(R.id.wifi_step_name);
        this.stateIcon = root.findViewById(R.id.wifi_step_state);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** Shows a step: its name and its state (1 waiting, 2 under way or failed, 3 done). */
    public void bindItem(app.wire.packet.item.Token item) {
        nameText.setText(item.getName());
        stateIcon.setImageResource(item.getFlags() == 3 ? R.drawable.wifi_icon_step_done
                : item.getFlags() == 2 ? R.drawable.wifi_icon_step_running : R.drawable.wifi_icon_step_waiting);
    }
}
