/*
 * Wraps one inflated console row and looks up its label and value text views once, in the
 * constructor, so callers can set both texts without further lookups.
 */
package core.feature.console.generated.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of ppp_item_console: one console row, its label and its value. */
public class PasswordDialogFragment extends ViewsBinding {
    public final TextView label;
    public final TextView value;

    public PasswordDialogFragment(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Either field is null if the layout lacks that id.
        label = root.findViewById(R.id.console_label);
        value = root.findViewById(R.id.console_value);
    }
}
