/*
 * Gives a host delay row's adapter direct fields for its views. Each view is found once by id,
 * through the base scene binding, when the binding is built over the row's root.
 */
package app.feature.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_item_host_delay: a red-envelope row. */
public class HostDelayItemBinding extends SceneBinding {
    public final ImageView icon;
    public final TextView label;
    public final TextView delayText;
    public final ProgressBar progress;
    public final TextView rankText;

    public HostDelayItemBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.icon = find(R.id.icon);
        this.label = find(R.id.label);
        this.delayText = find(R.id.delay_text);
        this.progress = find(R.id.progress);
        // The rank text is the view with id tv_status in this layout.
        this.rankText = find(R.id.tv_status);
    }
}
