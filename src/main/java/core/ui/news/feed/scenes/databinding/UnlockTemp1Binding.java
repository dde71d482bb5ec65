package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of ul__layout_unlock_temp1: its root only (nothing in the build binds its views). */
public class UnlockTemp1Binding extends PlainBinding {
    public UnlockTemp1Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
