package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;

/** Binding of cleanup_item_media_clean: no code in the build looks up its views through it. */
public class CleanFragment extends ViewsBinding {
    public CleanFragment(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
