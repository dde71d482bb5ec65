/*
 * Gives the tools screen its toolbar, wrapped in SceneToolbar so that its inner views are reached
 * through that holder, and the RecyclerView of tool tiles. Both fields are set once in the
 * constructor from ids under the root.
 */
package app.scenes.tools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.sceneslib.databinding.SceneBinding;
import com.vellafen.sceneslib.databinding.SceneToolbar;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_fragment_tools: the title bar and the tools' grid. */
public class FragmentToolsBinding extends SceneBinding {
    public final SceneToolbar toolbar;
    public final RecyclerView rvList;

    public FragmentToolsBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.toolbar = new SceneToolbar(find(R.id.toolbar_layout));
        this.rvList = find(R.id.rv_list);
    }
}
