package app.scenes.databinding;

import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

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
}
