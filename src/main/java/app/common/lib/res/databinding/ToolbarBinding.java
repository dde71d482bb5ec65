/*
 * Builds the toolbar's binding in one pass over the view tree. A shared id-to-slot map says which
 * views to collect, and the private constructor casts the collected slots into final fields.
 */
package app.common.lib.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code libcommon_view_toolbar}: the header's container, back button and wallet. */
public class ToolbarBinding extends PlainBinding {
    /**
     * Slots 1 and 2 hold the back button and the wallet. Slot 0 is not mapped; the root is
     * assigned directly as toolbarContainer.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.libcommon_toolbar_back, 1);
        viewIdMap.put(R.id.libcommon_toolbar_wallet, 2);
    }

    public final View toolbarContainer;
    public final ImageView backButton;
    public final CommonUserWalletView walletView;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The three-slot array is built inline in this(...) because Java requires that call to
        // come first. The count must stay above the largest slot in viewIdMap, here 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root);
        this.toolbarContainer = root;
        this.backButton = (ImageView) bindings[1];
        this.walletView = (CommonUserWalletView) bindings[2];
        root.setTag(null);
        setRootTag(root);
    }
}
