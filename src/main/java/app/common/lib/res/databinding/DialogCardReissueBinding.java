package app.common.lib.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code libcommon_dialog_card_reissue}: its root (nothing in the build binds its views yet). */
public class DialogCardReissueBinding extends PlainBinding {

    public DialogCardReissueBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
