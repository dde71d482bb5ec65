package app.common.lib.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code libcommon_view_dialog_page_template}: its root (nothing in the build binds its views yet). */
public class DialogPageTemplateBinding extends PlainBinding {

    public DialogPageTemplateBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
