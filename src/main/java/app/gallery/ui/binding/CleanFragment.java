/*
 * Binds one cell of the recycle bin grid: a content layout, the thumbnail, a size label, a badge
 * image and a checkbox image, all resolved by id once in the constructor.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_item_recycled: one item of the recycle bin's grid: thumbnail, size, video badge and check. */
public class CleanFragment extends ViewsBinding {
    public final LinearLayout contentLayout;
    public final ImageView thumbnail;
    public final TextView sizeText;
    public final ImageView badge;
    /**
     * The checkbox is an ImageView, not a CheckBox, so its checked look comes from changing the
     * image rather than from a checked state.
     */
    public final ImageView checkbox;

    public CleanFragment(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.sizeText = root.findViewById(R.id.sizeText);
        this.badge = root.findViewById(R.id.badge);
        this.checkbox = root.findViewById(R.id.checkbox);
    }

    /**
     * The binding type is inferred from the generic return of DataBindingUtil.inflate, so a
     * binding of another class for this layout would fail with a ClassCastException here.
     */
    public static CleanFragment inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_item_recycled, root, attachToRoot);
    }
}
