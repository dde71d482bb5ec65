/*
 * Passes the points tool page's component and root to the base class and binds no child views, so
 * it holds nothing beyond what the base class keeps.
 */
package app.module.cleanup.resources.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_point_tool: the points tool page. */
public class ConnectingViewModel extends ViewsBinding {

    public ConnectingViewModel(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
