/*
 * Inflates the tip native ad layout and keeps its icon, title, image and action views, found once
 * by id; inflate() is the only way in.
 */
package ad.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the tip native ad template (ads_tip_native). */
public class TipNativeAdBinding extends PlainBinding {

    public final ImageView icon;
    public final TextView title;
    public final ImageView image;
    public final TextView action;

    /**
     * The action field is typed TextView, so the view under that id must be a TextView or the
     * assignment throws a ClassCastException when the binding is built.
     */
    private TipNativeAdBinding(View root) {
        super(root);
        icon = root.findViewById(R.id.ads_tip_native_icon);
        title = root.findViewById(R.id.ads_tip_native_title);
        image = root.findViewById(R.id.ads_tip_native_image);
        action = root.findViewById(R.id.ads_tip_native_action);
    }

    public static TipNativeAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new TipNativeAdBinding(inflater.inflate(R.layout.ads_tip_native, root, attachToRoot));
    }
}
