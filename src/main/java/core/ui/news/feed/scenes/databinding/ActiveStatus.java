package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of cs__layout_ad_cards: its root only (nothing in the build binds its views). */
public class ActiveStatus extends PlainBinding {
    public ActiveStatus(DataBindingComponent component, View root) {
        super(component, root);
    }
}
