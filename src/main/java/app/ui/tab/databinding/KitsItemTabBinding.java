/*
 * Binds the icon, title, badge container and badge number views of the kits_item_tab layout to
 * final fields. A static table gives each view id a slot number. The public constructor passes
 * that table to mapBindings with a slot count, and the private constructor reads each field out of
 * the returned array by slot, then clears slot 0's tag and hands the root to setRootTag.
 */
package app.ui.tab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.tab.R;

import app.databinding.PlainBinding;

/** Binding of the tab view layout {@code kits_item_tab}: icon, title and the two badges. */
public class KitsItemTabBinding extends PlainBinding {
    /**
     * Maps view id to slot; no id maps to slot 0, which the private constructor reads separately
     * as a plain View.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_icon, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.badge_container, 3);
        viewIdMap.put(R.id.tv_badge_number, 4);
    }

    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final View badgeContainer;
    public final TextView tvBadgeNumber;

    public KitsItemTabBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length: slot 0 plus the four mapped slots, 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private KitsItemTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view's type in the layout; a view of another type throws
        // ClassCastException while the binding is built.
        this.ivIcon = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.badgeContainer = (View) bindings[3];
        this.tvBadgeNumber = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Runs last, after every field is set and slot 0's tag is cleared.
        setRootTag(root);
    }
}
