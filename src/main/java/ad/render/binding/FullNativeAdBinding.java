/*
 * Inflates the full-screen native ad layout and looks up its seven views by id once, so ad code
 * fills them through these final fields; inflate() is the only way to build one.
 */
package ad.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import app.databinding.PlainBinding;

import com.airbnb.lottie.LottieAnimationView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the full-screen native ad template (ads_full_native_ad). */
public class FullNativeAdBinding extends PlainBinding {

    public final TextView title;
    public final TextView subtitle;
    public final FrameLayout container;
    public final ImageView image;
    public final ImageView icon;
    public final View action;
    public final LottieAnimationView animation;

    /**
     * An id absent from the layout leaves its field null.
     */
    private FullNativeAdBinding(View root) {
        super(root);
        title = root.findViewById(R.id.ads_full_title);
        subtitle = root.findViewById(R.id.ads_full_subtitle);
        container = root.findViewById(R.id.ads_full_container);
        image = root.findViewById(R.id.ads_full_image);
        icon = root.findViewById(R.id.ads_full_icon);
        action = root.findViewById(R.id.ads_full_action);
        animation = root.findViewById(R.id.ads_full_animation);
    }

    /**
     * With attachToRoot true and a non-null root, LayoutInflater returns root itself, so the
     * lookups then search the whole parent, not just the template.
     */
    public static FullNativeAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new FullNativeAdBinding(inflater.inflate(R.layout.ads_full_native_ad, root, attachToRoot));
    }
}
