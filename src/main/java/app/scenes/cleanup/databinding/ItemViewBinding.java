/*
 * Holds the three views of a junk group row, found by id in the constructor. bind fills two of
 * them from a SyncRecord.
 */
package app.scenes.cleanup.databinding;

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
import app.cache.model.SyncRecord;

/** Binding of cleanup_item_junk_detail_parent. */
public class ItemViewBinding extends SceneBinding {
    public final TextView labelText;
    public final TextView title;
    public final ImageView icon;

    public ItemViewBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.labelText = find(R.id.label_text);
        this.title = find(R.id.title);
        this.icon = find(R.id.icon);
    }

    public static ItemViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding returned is the one DataBindingUtil builds for this layout, not one made
        // directly through this constructor.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_item_junk_detail_parent, root, attachToRoot);
    }

    /** Shows a junk group: its name, and its check box chosen when all its items are. */
    public void bind(SyncRecord record) {
        // Only the label and the icon are set here; title keeps whatever the layout gives it.
        labelText.setText(record.getLabel());
        // The icon's selected state follows getPinned, so it has to be reset on each bind when the
        // row is reused.
        icon.setSelected(record.getPinned());
    }
}
