package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of nf_fragment_game_push: its root only (nothing in the build binds its views). */
public class GamePushBinding extends PlainBinding {
    public GamePushBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
