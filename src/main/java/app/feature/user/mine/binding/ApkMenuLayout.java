package app.feature.user.mine.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wechat.model.EmptyModel;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code mine_item_menu_apk}: the default icon and the god-of-wealth icon. */
public class ApkMenuLayout extends ViewDataBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.mine_apk_default_icon, 1);
        viewIdMap.put(R.id.mine_apk_wealth_icon, 2);
    }

    public final ImageView defaultIcon;
    public final ImageView wealthIcon;
    private EmptyModel model;

    public ApkMenuLayout(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ApkMenuLayout(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.defaultIcon = (ImageView) bindings[1];
        this.wealthIcon = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void bind(EmptyModel model) {
        this.model = model;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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
