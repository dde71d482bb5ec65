/*
 * Binds the frequency page of the app manager, keeping its app list, found by the rv_appList id
 * that the size and install time pages also use.
 */
package app.module.cleanup.resources.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_item_app_manager_page_use_frequency: the app manager's frequency page. */
public class SceneInfo extends ViewsBinding {
    public final RecyclerView rvAppList;

    public SceneInfo(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null when the inflated layout lacks rv_appList.
        this.rvAppList = root.findViewById(R.id.rv_appList);
    }
}
