package com.vellafen.sceneslib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Base of the scenes' hand-written bindings: views looked up by id, no variables to bind. */
public abstract class SceneBinding extends PlainBinding {

    protected SceneBinding(@Nullable DataBindingComponent component, View root) {
        super(root);
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    protected final <V extends View> V find(int id) {
        return (V) getRoot().findViewById(id);
    }
}
