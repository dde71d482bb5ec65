package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of ul__layout_unlock_red_pack_plus: its root only (nothing in the build binds its views). */
public class UnlockRedPackPlusBinding extends PlainBinding {
    public UnlockRedPackPlusBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
