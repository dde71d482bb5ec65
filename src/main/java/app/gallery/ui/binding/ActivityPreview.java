/*
 * Holds direct references to the recycle bin preview screen's views, found once by id in the
 * constructor so callers never search the tree again; the static inflate builds the layout and
 * returns its binding through DataBindingUtil.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_activity_preview: the recycle bin's preview: the pages, their position and size, back, delete and restore. */
public class ActivityPreview extends ViewsBinding {
    public final ImageView backButton;
    public final TextView indicator;
    public final TextView sizeText;
    public final ViewPager2 pager;
    /**
     * Looked up by the same id as pager, so preview and pager hold the very same ViewPager2
     * object.
     */
    public final ViewPager2 preview;
    public final ImageView deleteButton;
    public final ImageView infoButton;

    public ActivityPreview(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.backButton = root.findViewById(R.id.backButton);
        this.indicator = root.findViewById(R.id.indicator);
        this.sizeText = root.findViewById(R.id.sizeText);
        this.pager = root.findViewById(R.id.pager);
        this.preview = root.findViewById(R.id.pager);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.infoButton = root.findViewById(R.id.infoButton);
    }

    /**
     * With attachToRoot true the new view is added to root; with false, a non-null root only
     * supplies layout parameters.
     */
    public static ActivityPreview inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_activity_preview, root, attachToRoot);
    }
}
