/*
 * Holds the gallery's native ad card: a title, a second text and the FrameLayout that the ad view
 * goes into, all found by id once; inflate creates the card layout.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_gallery_native_render: the gallery's native ad card: title, text and the ad's container. */
public class LifeIndexes extends ViewsBinding {
    public final TextView pageViewTitle;
    public final TextView secret;
    /**
     * A FrameLayout, so anything added to it stacks on top of its other children instead of lining
     * up beside them.
     */
    public final FrameLayout adParent;

    public LifeIndexes(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.pageViewTitle = root.findViewById(R.id.pageViewTitle);
        this.secret = root.findViewById(R.id.secret);
        this.adParent = root.findViewById(R.id.adParent);
    }

    public static LifeIndexes inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_gallery_native_render, root, attachToRoot);
    }
}
