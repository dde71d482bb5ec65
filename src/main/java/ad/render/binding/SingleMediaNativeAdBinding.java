/*
 * Inflates the single-media native ad layout and keeps its icon and container views, found once by
 * id, for the ad code to fill; inflate() is the only way to build one.
 */
package ad.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the single-media native ad template (ads_single_media_native). */
public class SingleMediaNativeAdBinding extends PlainBinding {

    public final ImageView icon;
    public final FrameLayout container;

    private SingleMediaNativeAdBinding(View root) {
        super(root);
        icon = root.findViewById(R.id.ads_single_media_native_icon);
        container = root.findViewById(R.id.ads_single_media_native_container);
    }

    /**
     * When attached to a non-null root, the returned view is that parent, so the two lookups
     * search from there.
     */
    public static SingleMediaNativeAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new SingleMediaNativeAdBinding(inflater.inflate(R.layout.ads_single_media_native, root, attachToRoot));
    }
}
