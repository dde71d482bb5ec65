/*
 * Passes the app manager screen's component and root to the base class and looks up no child views
 * itself.
 */
package app.module.cleanup.resources.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_app_manager_main: the app manager screen. */
public class ActiveStatus extends ViewsBinding {

    public ActiveStatus(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
