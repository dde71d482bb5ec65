package core.feature.h5.generated.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of the H5 module's page layout h5_draw_ep: its root, no bound views. */
public class ActiveStatus extends PlainBinding {
    public ActiveStatus(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
}
