package app.module.clean.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_item_media_catogry: an age group's header of the media clean lists: title and fold arrow. */
public class CleanupItemMediaCatogryBinding extends ViewsBinding {
    public final TextView titleText;
    public final View arrow;
    public final View toggle;

    public CleanupItemMediaCatogryBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleText = root.findViewById(R.id.title_text);
        this.arrow = root.findViewById(R.id.arrow);
        this.toggle = root.findViewById(R.id.toggle);
    }
}
