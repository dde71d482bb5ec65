package app.ads.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the simple native ad template, the default one (ads_simple_native). */
public class SimpleNativeBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView message;
    public final ImageView icon;
    public final FrameLayout container;

    private SimpleNativeBinding(View root) {
        super(null, root, 0);
        title = root.findViewById(R.id.ads_simple_native_title);
        message = root.findViewById(R.id.ads_simple_native_message);
        icon = root.findViewById(R.id.ads_simple_native_icon);
        container = root.findViewById(R.id.ads_simple_native_container);
    }

    public static SimpleNativeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new SimpleNativeBinding(inflater.inflate(R.layout.ads_simple_native, root, attachToRoot));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
