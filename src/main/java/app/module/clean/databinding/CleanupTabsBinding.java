package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;

/** Binding of cleanup_tabs: no code in the build looks up its views through it. */
public class CleanupTabsBinding extends ViewsBinding {
    public CleanupTabsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
