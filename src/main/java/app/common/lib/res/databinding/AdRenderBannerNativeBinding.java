package app.common.lib.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code libcommon_ad_render_banner_native}: its root (nothing in the build binds its views yet). */
public class AdRenderBannerNativeBinding extends PlainBinding {

    public AdRenderBannerNativeBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
