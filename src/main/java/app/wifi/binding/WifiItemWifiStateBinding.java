package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiItemWifiStateBinding extends ViewDataBinding {
    public final TextView stateText;
    public final TextView actionButton;

    public WifiItemWifiStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.stateText = root.findViewById(R.id.wifi_state_text);
        this.actionButton = root.findViewById(R.id.wifi_state_action);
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
