package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;

/** Binding of cleanup_recommend_item: no code in the build looks up its views through it. */
public class CleanupRecommendItemBinding extends ViewsBinding {
    public CleanupRecommendItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
