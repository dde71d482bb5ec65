package app.common.lib.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code libcommon_view_toolbar}: the header's container, back button and wallet. */
public class ToolbarBinding extends ViewDataBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.libcommon_toolbar_back, 1);
        viewIdMap.put(R.id.libcommon_toolbar_wallet, 2);
    }

    public final View toolbarContainer;
    public final ImageView backButton;
    public final CommonUserWalletView walletView;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarContainer = root;
        this.backButton = (ImageView) bindings[1];
        this.walletView = (CommonUserWalletView) bindings[2];
        root.setTag(null);
        setRootTag(root);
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
