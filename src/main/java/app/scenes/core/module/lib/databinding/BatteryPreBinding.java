/*
 * Holds the views of the battery pre-page layout so a fragment can use them directly. inflate
 * builds the view tree with a LayoutInflater and passes the view it returns to the constructor.
 * The constructor resolves six views once by id and keeps them in final fields.
 */
package app.scenes.core.module.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of nf_fragment_scenes_battery_pre, the battery pre-page (BatteryPreFragment). */
public class BatteryPreBinding extends PlainBinding {
    public final FrameLayout fingerLayout;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitle;
    public final Button confirmButton;
    public final Button taskButton;

    public BatteryPreBinding(View root) {
        super(root);
        fingerLayout = root.findViewById(R.id.finger_layout);
        icon = root.findViewById(R.id.icon);
        titleText = root.findViewById(R.id.title_text);
        subtitle = root.findViewById(R.id.subtitle);
        confirmButton = root.findViewById(R.id.confirm_button);
        taskButton = root.findViewById(R.id.task_button);
    }

    /**
     * When attach is true and parent is non-null, LayoutInflater returns parent rather than the
     * layout's own root, so the binding's root and every lookup then cover the whole parent tree.
     */
    public static BatteryPreBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        return new BatteryPreBinding(inflater.inflate(R.layout.nf_fragment_scenes_battery_pre, parent, attach));
    }
}
