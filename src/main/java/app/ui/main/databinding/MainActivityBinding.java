/*
 * Binds the main activity layout, with its tab layout, a plain view and a view pager. It maps four
 * slots once, passes them to MainBaseBinding, tags the root and marks itself dirty;
 * executeBindings only clears that flag.
 */
package app.ui.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.wpandroideb.lictsalloy.vs.R;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import lib.databinding.library.BindingIds;

public class MainActivityBinding extends MainBaseBinding {
    public static final SparseIntArray viewIdMap;

    static {
        // Slot 0 is the root layout; these ids fill slots 1 to 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.asu, 1);
        viewIdMap.put(R.id.cmb, 2);
        viewIdMap.put(R.id.gwv, 3);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 4 covers the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // The views are mapped once and handed on to the base class.
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the TabLayout, slot 2 a plain View and slot 1 the ViewPager, as set in
        // viewIdMap.
        super(bindingComponent, root, 0, (TabLayout) bindings[3], (View) bindings[2], (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        // Marks the binding dirty so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock keeps the flag read consistent with invalidateAll and executeBindings on
            // other threads.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change is never reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
