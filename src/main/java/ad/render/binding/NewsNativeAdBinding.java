/*
 * Inflates the news-list native ad layout and caches its title, subtitle, icon and container by
 * id, so the list's ad code sets them without searching the tree again; only inflate() builds one.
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

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the news-list native ad template (ads_news_native). */
public class NewsNativeAdBinding extends PlainBinding {

    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final FrameLayout container;

    /**
     * Lookups run once here; a view the layout lacks leaves its field null.
     */
    private NewsNativeAdBinding(View root) {
        super(root);
        title = root.findViewById(R.id.ads_news_native_title);
        subtitle = root.findViewById(R.id.ads_news_native_subtitle);
        icon = root.findViewById(R.id.ads_news_native_icon);
        container = root.findViewById(R.id.ads_news_native_container);
    }

    /**
     * A parent with attachToRoot false only supplies layout params.
     */
    public static NewsNativeAdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new NewsNativeAdBinding(inflater.inflate(R.layout.ads_news_native, root, attachToRoot));
    }
}
