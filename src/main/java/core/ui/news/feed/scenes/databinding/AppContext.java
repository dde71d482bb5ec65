package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of ul__layout_unlock_ad_video: its root only (nothing in the build binds its views). */
public class AppContext extends PlainBinding {
    public AppContext(DataBindingComponent component, View root) {
        super(component, root);
    }
}
