package app.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code libcommon_fragment_dial_suc_dialog}: the award dialog; its views are looked up by id. */
public class DialSucDialogBinding extends ViewDataBinding {

    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    public final TextView countdownText;
    public final TextView hintView;

    public DialSucDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        goldView = root.findViewById(R.id.dial_suc_gold);
        countdownText = root.findViewById(R.id.dial_suc_countdown);
        hintView = root.findViewById(R.id.dial_suc_hint);
        root.setTag(null);
        setRootTag(root);
    }

    public static DialSucDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new DialSucDialogBinding(null, inflater.inflate(R.layout.libcommon_fragment_dial_suc_dialog, root, attachToRoot));
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
