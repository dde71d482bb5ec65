/*
 * Binds the Wi-Fi list layout: an included header bound as an AdConfigHolder, a divider, a refresh
 * layout, a list and an ad frame, with no variables of its own. Six slots are mapped (root,
 * header, divider, refresh layout, list, ad frame) and passed to WifiListBaseBinding. Only the
 * header is tracked, so pending checks, invalidation, the lifecycle owner and rebinds are each
 * forwarded to it.
 */
package app.wifi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.databinding.AdConfigHolder;
import app.wifi.R;

public class WifiListBinding extends WifiListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The header is included from the root and read back from slot 1.
        includes.setIncludes(0, new String[]{}, new int[]{}, new int[]{app.ui.R.layout.open_include_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 2);
        viewsWithIds.put(R.id.wifi_list_refresh, 3);
        viewsWithIds.put(R.id.wifi_list_recycler, 4);
        viewsWithIds.put(R.id.wifi_list_ad_layout, 5);
    }

    public WifiListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private WifiListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (View) bindings[2], (AdConfigHolder) bindings[1], (FrameLayout) bindings[5], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }

        // Starts with every bit set; invalidateAll right below narrows this to bit 2.
        dirtyFlags = -1;

        ConstraintLayout localLayout = (ConstraintLayout) bindings[0];
        localLayout.setTag(null);
        this.rootLayout = localLayout;

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        boolean varIndex = false;
        switch (localFieldId) {
            case 0:
                AdConfigHolder include = (AdConfigHolder) obj;
                // Property id 0 from the header sets bit 1 and returns true; other ids return
                // false without touching the flags.
                if (i == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        varIndex = true;
                    }
                }
                return varIndex;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings share one lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags != 0L)) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bits, and the header is invalidated as well before the
            // rebind is scheduled.
            dirtyFlags = (2);
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing in this layout is bound directly, so after the flags are cleared the only
            // work is flushing the header's pending bindings.
            this.dirtyFlags = (0);
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every call returns false.
        return false;
    }
}
