package app.common.lib.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code libcommon_render_inner_native}: its root (nothing in the build binds its views yet). */
public class RenderInnerNativeBinding extends PlainBinding {

    public RenderInnerNativeBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
