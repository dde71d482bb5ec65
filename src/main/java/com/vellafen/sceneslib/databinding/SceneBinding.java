package com.vellafen.sceneslib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the scenes' hand-written bindings: views looked up by id, no variables to bind. */
public abstract class SceneBinding extends ViewDataBinding {

    protected SceneBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    protected final <V extends View> V find(int id) {
        return (V) getRoot().findViewById(id);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
}
