/*
 * Binds scenes_fragment_landing_content_report, keeping one scene name text that the base class's
 * find returns for its id.
 */
package app.modules.scenes.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_landing_content_report. */
public class CleanupHeaderBinding extends SceneBinding {
    public final TextView sceneNameText;

    public CleanupHeaderBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.sceneNameText = find(R.id.scene_name_text);
    }

    public static CleanupHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil asks the app's binder mapper for the binding of this layout; the mapper
        // must return this class, or the cast at this return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_landing_content_report, root, attachToRoot);
    }
}
