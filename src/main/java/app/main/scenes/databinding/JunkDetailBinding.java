/*
 * Wraps one child row of the junk detail list. The constructor finds its icon, title, subtitle,
 * summary and action button by id, and inflate builds the row from its layout through
 * DataBindingUtil. bindItem sets only the action button's selected state from the item; the caller
 * fills the other views.
 */
package app.main.scenes.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;
import app.cache.model.SceneCacheKey;

/** Binding of cleanup_item_junk_detail_child. */
public class JunkDetailBinding extends SceneBinding {
    public final ImageView appIcon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView summary;
    public final ImageView actionButton;

    public JunkDetailBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.appIcon = find(R.id.app_icon);
        this.title = find(R.id.title);
        this.subtitle = find(R.id.subtitle);
        this.summary = find(R.id.summary);
        this.actionButton = find(R.id.action_button);
    }

    /**
     * DataBindingUtil.inflate returns the binding that the app's mapper creates for this layout,
     * cast to JunkDetailBinding on return; a mapper that gives another class makes this throw
     * ClassCastException.
     */
    public static JunkDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_item_junk_detail_child, root, attachToRoot);
    }

    /** Shows whether the item is chosen for cleaning. */
    public void bindItem(SceneCacheKey item) {
        // Selected true marks the row as chosen for cleaning; call this again after the item
        // toggles so the button changes in place.
        actionButton.setSelected(item.getSelected());
    }
}
