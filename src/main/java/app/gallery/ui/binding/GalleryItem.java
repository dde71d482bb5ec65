/*
 * Holds one gallery grid cell's image and its overlay view, both found by id when the binding is
 * built; inflate creates the cell layout.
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

/** Binding of cleanupx_item_gallery: one photo of the gallery grid. */
public class GalleryItem extends ViewsBinding {
    public final ImageView image;
    /**
     * Kept as a plain View, so only View methods such as visibility or background can be used on
     * it without a cast.
     */
    public final View overlay;

    public GalleryItem(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.image = root.findViewById(R.id.image);
        this.overlay = root.findViewById(R.id.overlay);
    }

    public static GalleryItem inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_item_gallery, root, attachToRoot);
    }
}
