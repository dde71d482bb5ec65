package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings whose layouts have no binding variables or expressions: the
 * views are looked up once by id, and there is nothing to bind.
 */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(View root) {
        super(null, root, 0);
    }

    /** For the bindings that look their views up with {@code mapBindings}. */
    protected PlainBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
