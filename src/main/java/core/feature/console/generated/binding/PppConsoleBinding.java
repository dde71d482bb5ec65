package core.feature.console.generated.binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;

/** Binding of ppp_layout_console: the console dialog, holding the console's pages. */
public class PppConsoleBinding extends ViewsBinding {

    public PppConsoleBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
