/*
 * Lets the feed's native-ad templates inflate through the shared TemplateBinding: any layoutId is
 * inflated and wrapped the same way.
 */
package ads.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ads.render.binding.TemplateBinding;

/**
 * Binding of the feed's native-ad templates (nf__ad_tmpl_image_text, nf__ad_tmpl_media_p);
 * {@link #inflateInternal} is the templates' inflate call.
 */
public class NativeTemplateBinding extends TemplateBinding {

    private NativeTemplateBinding(View root) {
        super(root);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The component argument is unused, and the result is always this class, so T must be a
        // type it can be assigned to.
        return (T) new NativeTemplateBinding(inflater.inflate(layoutId, parent, attachToParent));
    }
}
