package app.common.lib.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code libcommon_fragment_loading_dialog}: its root (nothing in the build binds its views yet). */
public class LoadingDialogBinding extends PlainBinding {

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
