/*
 * Finds every view of a media clean grid page by id once, at construction: the title and count
 * texts, the select-all button, the grid, the content and operation layouts, and the empty layout
 * with its text and image. Nothing here sets text or visibility; page code does both through these
 * fields.
 */
package app.module.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_media_clean: a media clean grid: title, selected count, select-all box, the grid, and the empty state. */
public class SceneInfo extends ViewsBinding {
    public final TextView tvTitle;
    public final TextView countText;
    public final View selectAllButton;
    public final RecyclerView recyclerView;
    public final View contentLayout;
    public final View operationLayout;
    public final View emptyLayout;
    public final TextView emptyText;
    public final ImageView emptyImage;

    public SceneInfo(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.countText = root.findViewById(R.id.count_text);
        this.selectAllButton = root.findViewById(R.id.select_all_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.operationLayout = root.findViewById(R.id.operation_layout);
        // emptyText and emptyImage are looked up from the page root, not inside emptyLayout, so
        // they are found wherever they sit in the layout.
        this.emptyLayout = root.findViewById(R.id.empty_layout);
        this.emptyText = root.findViewById(R.id.empty_text);
        this.emptyImage = root.findViewById(R.id.empty_image);
    }
}
