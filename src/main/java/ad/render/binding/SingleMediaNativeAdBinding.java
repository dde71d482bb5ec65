package ad.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the single-media native ad template (ads_single_media_native). */
public class SingleMediaNativeAdBinding extends ViewDataBinding {

    public final ImageView icon;
    public final FrameLayout container;

    private SingleMediaNativeAdBinding(View root) {
        super(null, root, 0);
        icon = root.findViewById(R.id.ads_single_media_native_icon);
        container = root.findViewById(R.id.ads_single_media_native_container);
    }

    public static SingleMediaNativeAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new SingleMediaNativeAdBinding(inflater.inflate(R.layout.ads_single_media_native, root, attachToRoot));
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
