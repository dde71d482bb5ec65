package app.common.lib.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code libcommon_dialog_more_gold}: its root (nothing in the build binds its views yet). */
public class DialogMoreGoldBinding extends PlainBinding {

    public DialogMoreGoldBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
