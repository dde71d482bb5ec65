/*
 * Gives one recycle bin tab its views: title and subtitle, a count, two check images, empty and
 * error layouts, a progress view and the grid, each looked up by id once in the constructor;
 * inflate builds the tab layout.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_fragment_recycled: one tab of the recycle bin: its labels, select-all and the grid. */
public class RecycledFragment extends ViewsBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countView;
    public final ImageView checkBox;
    public final ImageView checkView;
    public final LinearLayout emptyLayout;
    public final LinearLayout errorView;
    /**
     * Declared as a plain View, so any progress widget in the layout fits here, and only View
     * methods can be reached without a cast.
     */
    public final View progressBar;
    public final RecyclerView recyclerView;
    /**
     * Looked up by the same id as recyclerView, so both names refer to one RecyclerView, and an
     * adapter set through either one is the adapter shown.
     */
    public final RecyclerView listView;

    public RecycledFragment(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleText = root.findViewById(R.id.titleText);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        this.countView = root.findViewById(R.id.countView);
        this.checkBox = root.findViewById(R.id.checkBox);
        this.checkView = root.findViewById(R.id.checkView);
        this.emptyLayout = root.findViewById(R.id.emptyLayout);
        this.errorView = root.findViewById(R.id.errorView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.listView = root.findViewById(R.id.recyclerView);
    }

    /**
     * With attachToRoot false the caller adds the returned root view itself, for example by
     * returning it from a fragment's onCreateView.
     */
    public static RecycledFragment inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_fragment_recycled, root, attachToRoot);
    }
}
