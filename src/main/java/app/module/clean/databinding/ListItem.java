package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;

/** Binding of cleanup_fragment_tencent_clean: no code in the build looks up its views through it. */
public class ListItem extends ViewsBinding {
    public ListItem(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
