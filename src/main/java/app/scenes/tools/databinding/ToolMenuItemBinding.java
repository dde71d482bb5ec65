/*
 * Holds the views of one tool tile in a list item: the tile root kept as background, its icon and
 * its title. The constructor stores root directly instead of looking it up, so background is
 * always the item's outermost view.
 */
package app.scenes.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_tools_item_menu: one tool's tile, its icon and title. */
public class ToolMenuItemBinding extends SceneBinding {
    public final View background;
    public final ImageView icon;
    public final TextView title;

    public ToolMenuItemBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.background = root;
        this.icon = find(R.id.icon);
        this.title = find(R.id.title);
    }
}
