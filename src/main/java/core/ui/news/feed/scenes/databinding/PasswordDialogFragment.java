package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of cs__layout_card_screen: its root only (nothing in the build binds its views). */
public class PasswordDialogFragment extends PlainBinding {
    public PasswordDialogFragment(DataBindingComponent component, View root) {
        super(component, root);
    }
}
