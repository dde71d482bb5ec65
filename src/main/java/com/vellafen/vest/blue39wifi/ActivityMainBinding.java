package com.vellafen.vest.blue39wifi;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of activity_main: the module's mapper makes it; nothing in the layout is bound, it holds the root. */
public class ActivityMainBinding extends PlainBinding {

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(root);
    }
}
