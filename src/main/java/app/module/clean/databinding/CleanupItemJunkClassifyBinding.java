package app.module.clean.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_item_junk_classify: one junk category of the WeChat/QQ clean page: its name, size and choice box. */
public class CleanupItemJunkClassifyBinding extends ViewsBinding {
    public final TextView countText;
    public final TextView sizeText;
    public final View checkBox;

    public CleanupItemJunkClassifyBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.countText = root.findViewById(R.id.count_text);
        this.sizeText = root.findViewById(R.id.size_text);
        this.checkBox = root.findViewById(R.id.check_box);
    }
}
