/*
 * Holds one document row's icon, name, size text, check box and check area, each found by id once
 * when the binding is made. Callers fill the texts and the icon and attach listeners through these
 * fields directly.
 */
package app.module.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_item_child_document: one file of the document clean list: type icon, name, size and select box. */
public class LifeIndexes extends ViewsBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvSize;
    public final View checkBox;
    public final View checkArea;

    public LifeIndexes(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.ivIcon = root.findViewById(R.id.iv_icon);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvSize = root.findViewById(R.id.tv_size);
        this.checkBox = root.findViewById(R.id.check_box);
        // checkArea has its own id, so it is a different view from checkBox; the checked state
        // must be set on checkBox itself.
        this.checkArea = root.findViewById(R.id.check_area);
    }
}
