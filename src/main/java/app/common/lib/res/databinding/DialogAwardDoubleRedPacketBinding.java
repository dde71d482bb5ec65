package app.common.lib.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code libcommon_dialog_award_double_red_packet}: its root (nothing in the build binds its views yet). */
public class DialogAwardDoubleRedPacketBinding extends PlainBinding {

    public DialogAwardDoubleRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
