/*
 * Binds the optimisation points page: a count text, an empty-state text and the list of point
 * rows, each found once by id in the page root.
 */
package app.module.cleanup.resources.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_point: the optimisation points list: its count, empty text and rows. */
public class PasswordDialogFragment extends ViewsBinding {
    public final TextView countView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public PasswordDialogFragment(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.countView = root.findViewById(R.id.countView);
        this.emptyView = root.findViewById(R.id.emptyView);
        // The recyclerView id is also used by other bindings in this build, but the lookup is
        // confined to this root, so no other page's list is returned.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }
}
