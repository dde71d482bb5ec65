/*
 * Binds one optimisation point row: the constructor finds the icon, title, description and action
 * button by id in that row's root, so each row view gets its own set of fields.
 */
package app.module.cleanup.resources.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_item_point: one optimisation point: icon, title, description and its fix button. */
public class ListItem extends ViewsBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView desc;
    public final Button button;

    public ListItem(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.desc = root.findViewById(R.id.desc);
        // The field is named button but the id is fixit_btn; the view there must be a Button or
        // the assignment throws ClassCastException.
        this.button = root.findViewById(R.id.fixit_btn);
    }
}
