/*
 * Holds the landing news page's two frame containers and its toolbar. The constructor resolves the
 * views once by id and wraps the toolbar include in SceneToolbar, and inflate gets the instance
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
import com.vellafen.sceneslib.databinding.SceneToolbar;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_landing_news. */
public class ScenesFragmentLandingNewsBinding extends SceneBinding {
    public final FrameLayout sceneContainer;
    public final FrameLayout landingContainer;
    public final SceneToolbar toolbarLayout;

    public ScenesFragmentLandingNewsBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        // The field sceneContainer is bound to the id landing_scene_panel, so the field and id
        // names differ here, while landingContainer matches its id.
        this.sceneContainer = find(R.id.landing_scene_panel);
        this.landingContainer = find(R.id.landing_container);
        this.toolbarLayout = new SceneToolbar(find(R.id.toolbar_layout));
    }

    public static ScenesFragmentLandingNewsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_landing_news, root, attachToRoot);
    }
}
