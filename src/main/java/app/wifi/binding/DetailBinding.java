/*
 * Binds a detail layout: an included header bound as an AdConfigHolder, a divider, a list and a
 * button, with no variables of its own. The constructor maps five slots (root, header, divider,
 * list, button), hands them to DetailBaseBinding and registers this binding on the root view. The
 * only tracked state is the header: its notifications set bit 1, invalidateAll sets bit 2, and a
 * rebind clears both and flushes the header's pending work.
 */
package app.wifi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.databinding.AdConfigHolder;
import app.wifi.R;

public class DetailBinding extends DetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, includes the header layout, whose binding ends up in slot 1.
        includes.setIncludes(0, new String[]{}, new int[]{}, new int[]{app.ui.R.layout.open_include_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 2);
        viewsWithIds.put(R.id.detail_recycler, 3);
        viewsWithIds.put(R.id.detail_btn, 4);
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Button) bindings[4], (RecyclerView) bindings[3], (View) bindings[2],
                (AdConfigHolder) bindings[1]);
        // Makes the header a contained binding of this one; skipped if slot 1 held nothing.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }

        dirtyFlags = -1;

        ConstraintLayout localLayout = (ConstraintLayout) bindings[0];
        localLayout.setTag(null);
        this.rootLayout = localLayout;

        // Tagging the root lets the data binding library find this binding from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        boolean varIndex = false;
        switch (localFieldId) {
            case 0:
                AdConfigHolder include = (AdConfigHolder) obj;
                // Property id 0 from the header sets bit 1 and reports true; any other id is
                // ignored.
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
        // Passes the same owner to the header so it follows this screen's lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags != 0L)) {
                return true;
            }
        }
        // This binding's own bits are checked first under the lock; otherwise the answer comes
        // from the header.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (2);
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = (0);
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
