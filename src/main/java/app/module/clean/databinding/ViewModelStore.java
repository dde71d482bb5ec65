/*
 * Holds the views of cleanup_tx_junk_container, each looked up once by id from the root when the
 * binding is built; an id missing from the inflated layout leaves its field null.
 */
package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_tx_junk_container. */
public class ViewModelStore extends ViewsBinding {
    public final android.view.View arrowIcon;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Found by its own itemsRecycler id, so it is a different list from recyclerView.
     */
    public final androidx.recyclerview.widget.RecyclerView itemsRecycler;
    public final android.view.View expandToggle;
    public final android.widget.TextView cleanButton;
    public final android.view.View container;
    public final android.view.View view;
    public ViewModelStore(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.arrowIcon = root.findViewById(R.id.arrowIcon);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.itemsRecycler = root.findViewById(R.id.itemsRecycler);
        this.expandToggle = root.findViewById(R.id.expandToggle);
        // Typed TextView, so the view at cleanButton must be a TextView or a subclass of it;
        // otherwise the cast on assignment throws ClassCastException.
        this.cleanButton = root.findViewById(R.id.cleanButton);
        this.container = root.findViewById(R.id.container);
        this.view = root.findViewById(R.id.view);
    }
}
