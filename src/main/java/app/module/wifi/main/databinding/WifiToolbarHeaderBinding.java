package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of wifi_toolbar_header: the module's mapper makes it; nothing in the layout is bound, it holds the root. */
public class WifiToolbarHeaderBinding extends PlainBinding {

    public WifiToolbarHeaderBinding(DataBindingComponent component, View root) {
        super(root);
    }
}
