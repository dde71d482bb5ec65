/*
 * Holds the APK menu row's two icon views, which mapBindings places into a three-slot array by
 * view id, and stores the model handed to bind.
 */
package app.feature.user.mine.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.wechat.model.EmptyModel;
import cn.wpandroideb.lictsalloy.vs.R;

import app.databinding.PlainBinding;

/** Binding of {@code mine_item_menu_apk}: the default icon and the god-of-wealth icon. */
public class ApkMenuLayout extends PlainBinding {
    /**
     * Puts the default icon in slot 1 and the wealth icon in slot 2 of the array.
     */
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
        super(bindingComponent, root);
        this.defaultIcon = (ImageView) bindings[1];
        this.wealthIcon = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public void bind(EmptyModel model) {
        this.model = model;
    }
}
