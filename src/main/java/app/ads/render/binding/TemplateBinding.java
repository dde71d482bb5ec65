package app.ads.render.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/**
 * Views of the native-ad card templates (nf__ad_tmpl_image_text, nf__ad_tmpl_media_p): icon,
 * title, subtitle, message, image, media container and action button; each template reads those it shows.
 */
public abstract class TemplateBinding extends PlainBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView message;
    public final ImageView image;
    public final FrameLayout container;
    public final TextView button;

    protected TemplateBinding(View root) {
        super(root);
        icon = root.findViewById(R.id.ads_tmpl_icon);
        title = root.findViewById(R.id.ads_tmpl_title);
        subtitle = root.findViewById(R.id.ads_tmpl_subtitle);
        message = root.findViewById(R.id.ads_tmpl_message);
        image = root.findViewById(R.id.ads_tmpl_image);
        container = root.findViewById(R.id.ads_tmpl_container);
        button = root.findViewById(R.id.ads_tmpl_button);
    }
}
