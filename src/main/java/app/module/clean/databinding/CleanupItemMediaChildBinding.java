/*
 * Holds the views of one grid cell, found by id once when the binding is built, so a recycled cell
 * can be filled again without searching its views. Two of the fields share an id.
 */
package app.module.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_item_media_child: one photo or video of the media clean grid: thumbnail, video badge, size and select box. */
public class CleanupItemMediaChildBinding extends ViewsBinding {
    public final ImageView thumbnail;
    public final View badge;
    public final TextView sizeText;
    public final View selectView;
    public final View recoveryBox;

    public CleanupItemMediaChildBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.badge = root.findViewById(R.id.badge);
        this.sizeText = root.findViewById(R.id.size_text);
        this.selectView = root.findViewById(R.id.select_view);
        // recoveryBox is also looked up by select_view, so it is the same view as selectView;
        // toggling either one changes the single box the user sees.
        this.recoveryBox = root.findViewById(R.id.select_view);
    }
}
