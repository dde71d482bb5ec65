/*
 * Holds the tencent clean page's loading view and the LinearLayout that holds its content, both
 * found by id in the constructor; inflate builds the page from cleanup_fragment_tencent_clean
 * through DataBindingUtil.
 */
package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_tencent_clean. */
public class ListItem extends ViewsBinding {
    public final android.view.View loadingView;
    /**
     * Typed as LinearLayout, so if the layout's contentView is another class, the constructor
     * throws ClassCastException.
     */
    public final android.widget.LinearLayout contentView;
    public ListItem(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.contentView = root.findViewById(R.id.contentView);
    }

    public static ListItem inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_tencent_clean, root, attachToRoot);
    }
}
