package ad.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the tip native ad template (ads_tip_native). */
public class TipNativeAdBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final ImageView image;
    public final TextView action;

    private TipNativeAdBinding(View root) {
        super(null, root, 0);
        icon = root.findViewById(R.id.ads_tip_native_icon);
        title = root.findViewById(R.id.ads_tip_native_title);
        image = root.findViewById(R.id.ads_tip_native_image);
        action = root.findViewById(R.id.ads_tip_native_action);
    }

    public static TipNativeAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new TipNativeAdBinding(inflater.inflate(R.layout.ads_tip_native, root, attachToRoot));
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
