/*
 * Binds the gallery clean-up screen's layout. The constructor looks up each of the screen's views
 * once by id. inflate builds the binding through the data binding library instead of calling the
 * constructor.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_activity_gallery: the gallery clean-up screen: the photo cards, the thumbnail strip and the size summary. */
public class ActiveStatus extends ViewsBinding {
    public final TextView closeButton;
    public final TextView titleText;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final RecyclerView thumbnailList;
    public final TextView summaryView;
    public final TextView sheetButton;

    /**
     * A view missing from the layout leaves its field null, because findViewById returns null for
     * an id it cannot find.
     */
    public ActiveStatus(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.titleText = root.findViewById(R.id.titleText);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.thumbnailList = root.findViewById(R.id.thumbnailList);
        this.summaryView = root.findViewById(R.id.summaryView);
        this.sheetButton = root.findViewById(R.id.sheetButton);
    }

    public static ActiveStatus inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate gets the binding from the app's data binder mapper for this
        // layout, which must yield this class for the returned value to be an ActiveStatus.
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_activity_gallery, root, attachToRoot);
    }
}
