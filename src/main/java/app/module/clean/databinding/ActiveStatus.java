package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_activity_media_clean: the media clean screen: title bar, recycle-bin action and the page container. */
public class ActiveStatus extends ViewsBinding {
    public final Header header;
    public final View actionView;

    public ActiveStatus(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.header = new Header(root.findViewById(R.id.header));
        this.actionView = root.findViewById(R.id.action_view);
    }

    /** The screen's title bar. */
    public static class Header {
        public final androidx.appcompat.widget.Toolbar toolbar;

        Header(View root) {
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }
}
