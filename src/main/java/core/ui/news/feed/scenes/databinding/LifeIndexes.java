package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/** Binding of nf__ad_tmpl_media_v: its root only (nothing in the build binds its views). */
public class LifeIndexes extends PlainBinding {
    public LifeIndexes(DataBindingComponent component, View root) {
        super(component, root);
    }
}
