package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiItemDialogMenuBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;


    public WifiItemDialogMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.ivIcon = root.findViewById(R.id.wifi_menu_item_icon);
        this.tvTitle = root.findViewById(R.id.wifi_menu_item_title);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
