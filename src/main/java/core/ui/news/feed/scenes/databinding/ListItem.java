package core.ui.news.feed.scenes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ads.render.binding.TemplateBinding;

/** Binding of the native-ad template nf__ad_tmpl_image_text, with the templates' views. */
public class ListItem extends TemplateBinding {
    public ListItem(DataBindingComponent component, View root) {
        super(root);
    }
}
