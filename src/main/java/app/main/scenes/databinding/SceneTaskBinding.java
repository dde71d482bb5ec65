/*
 * Holds a scene task row's title, action button and a ProgressBar named badge, all found by id
 * when the binding is created; inflate builds the row from scenes_item_task through
 * DataBindingUtil. There is no bind method, so the caller sets the text, image and progress.
 */
package app.main.scenes.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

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

    /**
     * For list rows, pass the parent with attachToRoot false, so the parent's layout params apply
     * and the row is not added twice.
     */
    public static SceneTaskBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_item_task, root, attachToRoot);
    }
}
