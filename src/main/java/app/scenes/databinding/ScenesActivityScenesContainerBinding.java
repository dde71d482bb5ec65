/*
 * Exposes the two frame layouts of the scenes container activity's layout, where other views or
 * fragments can be placed. The constructor resolves both by id once, and inflate gets the instance
 * through DataBindingUtil's layout mapping.
 */
package app.scenes.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_activity_scenes_container. */
public class ScenesActivityScenesContainerBinding extends SceneBinding {
    public final FrameLayout sceneContainer;
    public final FrameLayout containerLayout;

    public ScenesActivityScenesContainerBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.sceneContainer = find(R.id.scene_container);
        this.containerLayout = find(R.id.container_layout);
    }

    /**
     * With root null, the layout root's own LayoutParams are not applied, because there is no
     * parent to generate them from.
     */
    public static ScenesActivityScenesContainerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_activity_scenes_container, root, attachToRoot);
    }
}
