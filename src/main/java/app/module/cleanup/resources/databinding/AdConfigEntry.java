/*
 * Binds the size page of the app manager, keeping only its app list, which is looked up by
 * rv_appList once in the constructor.
 */
package app.module.cleanup.resources.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_item_app_manager_page_app_size: the app manager's size page. */
public class AdConfigEntry extends ViewsBinding {
    public final RecyclerView rvAppList;

    public AdConfigEntry(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null if the layout has no rv_appList; a view at that id that is not a RecyclerView
        // throws ClassCastException.
        this.rvAppList = root.findViewById(R.id.rv_appList);
    }
}
