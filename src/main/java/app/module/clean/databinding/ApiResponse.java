/*
 * Looks up the image clean page's two action views by id when it is constructed and exposes each
 * one under two field names. Nothing is bound automatically; page code sets listeners and
 * visibility through these fields.
 */
package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_img_clean: the image clean page: the grid's container and its delete and restore buttons. */
public class ApiResponse extends ViewsBinding {
    public final View actionView;
    public final View optionView;
    public final View deleteButton;
    public final View selectAllButton;

    public ApiResponse(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.actionView = root.findViewById(R.id.action_view);
        this.optionView = root.findViewById(R.id.option_view);
        // deleteButton is the action_view again and selectAllButton is the option_view, so a
        // change through either name applies to the same view.
        this.deleteButton = root.findViewById(R.id.action_view);
        this.selectAllButton = root.findViewById(R.id.option_view);
    }
}
