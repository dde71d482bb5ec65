package app.gallery.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/**
 * Base of the gallery's hand-written bindings (the classes com.vellafen.gallery.DataBinderMapperImpl
 * names): each finds its views by id and has no variables, so there is nothing to bind.
 */
public abstract class ViewsBinding extends PlainBinding {

    protected ViewsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(root);
        setRootTag(root);
    }
}
