/*
 * Binds a layout that includes a button layout and holds title and content text views, with no
 * variables of its own. The constructor maps the root's views into four slots (root, included
 * binding, title, content), passes them to CommonBaseBinding and tags the root with this binding.
 * Change tracking concerns only the included binding: its notifications set dirty bits, and a
 * rebind clears them and flushes the included binding.
 */
package app.wifi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.wifi.R;

public class CommonContentBinding extends CommonBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The root, slot 0, includes the button layout; its binding is read from slot 1 below.
        includes.setIncludes(0, new String[]{}, new int[]{}, new int[]{R.layout.wifi_include_btn});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.common_title_tv, 2);
        viewsWithIds.put(R.id.common_content_tv, 3);
    }

    public CommonContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CommonContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (WifiIncludeBtnBinding) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }

        dirtyFlags = -1;

        ConstraintLayout localLayout = (ConstraintLayout) bindings[0];
        localLayout.setTag(null);
        this.rootLayout = localLayout;

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Only local field 0, the included binding, is watched; property id 0 sets bit 1 and
        // returns true, and any other notification changes nothing.
        boolean varIndex = false;
        switch (localFieldId) {
            case 0:
                WifiIncludeBtnBinding include = (WifiIncludeBtnBinding) obj;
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
            // Bit 2 marks a full rebind and overwrites a pending bit 1; the included binding is
            // invalidated too, so both rebuild.
            dirtyFlags = (2);
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock first, so a change raised during the rebind sets
            // new bits instead of being lost.
            this.dirtyFlags = (0);
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
