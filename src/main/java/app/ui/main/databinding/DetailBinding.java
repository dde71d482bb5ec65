/*
 * Binds a detail layout that has no variables. Its constructor maps the views once, hands them to
 * the base class, tags the root and marks the binding dirty; executeBindings then only clears that
 * flag.
 */
package app.ui.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.wpandroideb.lictsalloy.vs.R;

import androidx.databinding.DataBindingComponent;
import lib.databinding.library.BindingIds;

public class DetailBinding extends DetailBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root layout, so the ids
     * take slots 1 to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.wjz, 1);
        viewIdMap.put(R.id.mav, 2);
        viewIdMap.put(R.id.mis, 3);
        viewIdMap.put(R.id.f9_, 4);
        viewIdMap.put(R.id.t8r, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 6 covers the root in slot 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // The views are mapped once and handed on to the base class.
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots in viewIdMap: for example, R.id.mis holds slot 3, so
        // bindings[3] is the ImageView.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(BindingIds.dataBinding, this);
        // Sets the dirty flag to 1 and asks for a rebind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }

    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so it reports false for every id.
        return false;
    }
}
