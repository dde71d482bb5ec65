/*
 * Keeps the album picker dialog's close button and bucket grid, found by id when the binding is
 * built; inflate creates the dialog layout and hands back this binding.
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

/** Binding of cleanupx_dialog_album: the album picker: close button and the bucket grid. */
public class AdConfigEntry extends ViewsBinding {
    public final TextView closeButton;
    public final RecyclerView recyclerView;

    /**
     * A field is null when the inflated layout has no view with its id, because findViewById
     * returns null in that case.
     */
    public AdConfigEntry(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static AdConfigEntry inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_dialog_album, root, attachToRoot);
    }
}
