package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;

/** Binding of cleanup_sort_pop_window: no code in the build looks up its views through it. */
public class CleanupSortPopWindowBinding extends ViewsBinding {
    public CleanupSortPopWindowBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
