/*
 * Finds the views of one document list page by id once, in the constructor, and keeps them in
 * public fields for the page code to use. Some fields share an id, so each of those pairs names a
 * single view.
 */
package app.module.clean.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_document_sort_clean: one document list: selected count, select-all box, the list, and the empty state. */
public class AdConfigEntry extends ViewsBinding {
    public final TextView countText;
    public final View selectAll;
    public final View actionButton;
    public final View actionView;
    public final RecyclerView recyclerView;
    public final View contentView;
    public final View emptyView;

    public AdConfigEntry(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.countText = root.findViewById(R.id.count_text);
        this.selectAll = root.findViewById(R.id.select_all);
        // actionButton uses the same id as selectAll, so both fields hold the same view; a
        // listener or state set through one shows through the other.
        this.actionButton = root.findViewById(R.id.select_all);
        this.actionView = root.findViewById(R.id.action_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        // contentView is the recycler view again, so hiding contentView for the empty state hides
        // the list itself.
        this.contentView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
    }
}
