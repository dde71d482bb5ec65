/*
 * Binds one check row from a TypedLabel: bind copies the label text and uses the item's order
 * value as its state, switching between the progress view and the done mark. The three views are
 * found once in the constructor, and bind sets every visibility on each call, so a recycled row
 * can be bound again.
 */
package app.main.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import app.cache.model.TypedLabel;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_item_security_check, a hotspot share check row: the label, and done when its state is 3. */
public class ItemSecurityCheckBinding extends SceneBinding {
    public final TextView labelText;
    public final View progress;
    public final View doneMark;

    public ItemSecurityCheckBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        labelText = find(R.id.security_check_label);
        progress = find(R.id.security_check_progress);
        doneMark = find(R.id.security_check_done);
    }

    public void bind(TypedLabel item) {
        labelText.setText(item.getLabel());
        // Only order 3 counts as done; any other value, such as 1 or 2, leaves the progress
        // visible and hides the done mark unselected.
        boolean done = item.getOrder() == 3;
        progress.setVisibility(done ? View.GONE : View.VISIBLE);
        doneMark.setSelected(done);
        doneMark.setVisibility(done ? View.VISIBLE : View.GONE);
    }
}
