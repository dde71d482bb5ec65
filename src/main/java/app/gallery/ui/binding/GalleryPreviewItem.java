/*
 * Binds one page of the preview pager: two image views, a selection indicator and an overlay, each
 * resolved by id once in the constructor; inflate builds the page layout and returns the binding.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_item_gallery_preview: one page of the preview. */
public class GalleryPreviewItem extends ViewsBinding {
    public final ImageView imageView;
    public final ImageView selectedIndicator;
    /**
     * image and imageView come from different ids, so these are two distinct ImageViews rather
     * than one view under two names.
     */
    public final ImageView image;
    public final View overlay;

    public GalleryPreviewItem(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageView = root.findViewById(R.id.imageView);
        this.selectedIndicator = root.findViewById(R.id.selectedIndicator);
        this.image = root.findViewById(R.id.image);
        this.overlay = root.findViewById(R.id.overlay);
    }

    public static GalleryPreviewItem inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_item_gallery_preview, root, attachToRoot);
    }
}
