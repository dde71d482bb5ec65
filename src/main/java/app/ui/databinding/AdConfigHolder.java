package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the pages' title bar (open_include_header): its bar layout and toolbar. */
public class AdConfigHolder extends PlainBinding {
    public final View toolbarLayout;
    public final Toolbar toolbar;

    public AdConfigHolder(DataBindingComponent bindingComponent, View root) {
        super(root);
        this.toolbarLayout = root;
        this.toolbar = root.findViewById(R.id.open_header_toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** The bar behind the status bar: the header's own layout. */
    public View getStatusBar() {
        return toolbarLayout;
    }
}
