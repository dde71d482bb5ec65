package app.main.scenes.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_item_task. */
public class SceneTaskBinding extends SceneBinding {
    public final TextView title;
    public final ImageView actionButton;
    public final ProgressBar badge;

    public SceneTaskBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.title = find(R.id.title);
        this.actionButton = find(R.id.action_button);
        this.badge = find(R.id.badge);
    }
}
