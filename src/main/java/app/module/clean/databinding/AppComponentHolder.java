package app.module.clean.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_item_menu: one media row of the WeChat/QQ clean page: icon, title with size, summary and its action. */
public class AppComponentHolder extends ViewsBinding {
    public final View shape;
    public final TextView title;
    public final TextView summary;
    public final TextView action;

    public AppComponentHolder(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.shape = root.findViewById(R.id.shape);
        this.title = root.findViewById(R.id.title);
        this.summary = root.findViewById(R.id.summary);
        this.action = root.findViewById(R.id.action);
    }
}
