/*
 * Holds one album row of the picker: the emptyIcon image, the cover image inside its FrameLayout
 * container, the title text and the check icon, each found by id when the binding is built and
 * returned by inflate.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_item_bucket: one album of the picker: cover, name, and the current album's check. */
public class BucketItem extends ViewsBinding {
    public final ImageView emptyIcon;
    public final FrameLayout imageContainer;
    public final ImageView imageView;
    public final TextView titleText;
    public final ImageView checkIcon;

    public BucketItem(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.emptyIcon = root.findViewById(R.id.emptyIcon);
        this.imageContainer = root.findViewById(R.id.imageContainer);
        this.imageView = root.findViewById(R.id.imageView);
        this.titleText = root.findViewById(R.id.titleText);
        this.checkIcon = root.findViewById(R.id.checkIcon);
    }

    /**
     * For a list row, pass the parent with attachToRoot false: the parent then only supplies
     * layout parameters, and adding the view is left to whoever owns the list.
     */
    public static BucketItem inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_item_bucket, root, attachToRoot);
    }
}
