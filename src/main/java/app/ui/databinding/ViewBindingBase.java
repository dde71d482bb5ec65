package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** The binding of a page's title bar (its generated form is {@link TitleBarBinding}). */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final Toolbar titleBar;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
            Toolbar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }
}
