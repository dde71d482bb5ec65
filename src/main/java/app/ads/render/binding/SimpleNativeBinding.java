/*
 * Inflates the simple native ad layout and keeps its views as final fields looked up once; unlike
 * the template bindings it extends PlainBinding directly and has no subtitle, image or button.
 */
package app.ads.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the simple native ad template, the default one (ads_simple_native). */
public class SimpleNativeBinding extends PlainBinding {

    public final TextView title;
    public final TextView message;
    public final ImageView icon;
    public final FrameLayout container;

    /**
     * findViewById gives null for an id absent from the layout, so a field is null rather than an
     * error if the layout drops that view.
     */
    private SimpleNativeBinding(View root) {
        super(root);
        title = root.findViewById(R.id.ads_simple_native_title);
        message = root.findViewById(R.id.ads_simple_native_message);
        icon = root.findViewById(R.id.ads_simple_native_icon);
        container = root.findViewById(R.id.ads_simple_native_container);
    }

    public static SimpleNativeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new SimpleNativeBinding(inflater.inflate(R.layout.ads_simple_native, root, attachToRoot));
    }
}
