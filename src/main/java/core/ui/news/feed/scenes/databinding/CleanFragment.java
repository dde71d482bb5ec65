package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of nf_fragment_scenes_clip_pre: its root only (nothing in the build binds its views). */
public class CleanFragment extends PlainBinding {
    public CleanFragment(DataBindingComponent component, View root) {
        super(component, root);
    }
}
