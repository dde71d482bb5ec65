package com.vellafen.vest.blue39wifi;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of wifi_include_red_envelope_header: the module's mapper makes it; nothing in the layout is bound, it holds the root. */
public class WifiIncludeRedEnvelopeHeaderBinding extends PlainBinding {

    public WifiIncludeRedEnvelopeHeaderBinding(DataBindingComponent component, View root) {
        super(root);
    }
}
