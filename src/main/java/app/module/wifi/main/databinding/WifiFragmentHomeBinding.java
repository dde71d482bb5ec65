package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of wifi_fragment_home: the module's mapper makes it; nothing in the layout is bound, it holds the root. */
public class WifiFragmentHomeBinding extends PlainBinding {

    public WifiFragmentHomeBinding(DataBindingComponent component, View root) {
        super(root);
    }
}
