package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the pages' title bar (open_include_header): its bar layout and toolbar. */
public class AdConfigHolder extends ViewDataBinding {
    public final View toolbarLayout;
    public final Toolbar toolbar;

    public AdConfigHolder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = root;
        this.toolbar = root.findViewById(R.id.open_header_toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** The bar behind the status bar: the header's own layout. */
    public View getStatusBar() {
        return toolbarLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
