/*
 * Holds the console page's switch and row list, found by id when the binding is constructed.
 * Unlike the PlainBinding bindings, it passes the binding component on to ViewsBinding.
 */
package core.feature.console.generated.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of nqdt_layout_console: the console page with its switch and its rows. */
public class NqdtConsoleBinding extends ViewsBinding {
    public final CheckBox checkBox;
    public final RecyclerView recyclerView;

    public NqdtConsoleBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        checkBox = root.findViewById(R.id.console_switch);
        recyclerView = root.findViewById(R.id.console_rows);
    }

    public static NqdtConsoleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding that the registered mapper makes for
        // nqdt_layout_console, and the result is taken as this class, so that mapping has to
        // produce an NqdtConsoleBinding.
        return DataBindingUtil.inflate(inflater, R.layout.nqdt_layout_console, root, attachToRoot);
    }
}
