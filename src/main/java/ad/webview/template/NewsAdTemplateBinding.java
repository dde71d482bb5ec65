/*
 * Serves the news-list ad templates as a data binding that binds nothing: it finds the icon,
 * title, message and container once by id, and each overridden ViewDataBinding hook does nothing,
 * so no binding is ever pending or set.
 */
package ad.webview.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/**
 * Binding of the news-list ad templates (news_ad_tmpl_image_text, _media_pic, _media_video): the ad's
 * icon, title, message and media container. {@link #inflateInternal} is the templates' inflate call.
 */
public class NewsAdTemplateBinding extends ViewDataBinding {
    /** Read by the templates before inflating (class initialization only). */
    public static final int initFlag = 0;
    public static final int state = 0;

    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public final FrameLayout container;

    public NewsAdTemplateBinding(View root) {
        // No DataBindingComponent and no observable local fields are passed, which fits
        // onFieldChange never reacting.
        super(null, root, 0);
        icon = root.findViewById(R.id.news_ad_tmpl_icon);
        title = root.findViewById(R.id.news_ad_tmpl_title);
        message = root.findViewById(R.id.news_ad_tmpl_message);
        container = root.findViewById(R.id.news_ad_tmpl_container);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Whatever layoutId is given, the result is this class, so T must be NewsAdTemplateBinding
        // or a supertype or the unchecked cast fails at the caller; the component argument is
        // ignored.
        return (T) new NewsAdTemplateBinding(inflater.inflate(layoutId, parent, attachToParent));
    }

    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * Returning false tells callers no variable was accepted.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
