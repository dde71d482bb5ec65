/*
 * Binds the scene animation screen: a Lottie view, a status text, a task frame, a title bar and a
 * bottom bar. The constructor resolves the plain views by id and wraps the title_bar include in
 * SceneToolbar and bottom_bar in SceneStatusBar. inflate builds the layout through
 * DataBindingUtil.
 */
package app.scenes.lib.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.vellafen.sceneslib.databinding.SceneBinding;
import com.vellafen.sceneslib.databinding.SceneStatusBar;
import com.vellafen.sceneslib.databinding.SceneToolbar;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_scenes_anim. */
public class ScenesAnimBinding extends SceneBinding {
    public final LottieAnimationView lottieView;
    public final TextView tvStatus;
    public final FrameLayout taskLayout;
    public final SceneToolbar titleBar;
    public final SceneStatusBar bottomBar;

    public ScenesAnimBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.lottieView = find(R.id.lottie_view);
        this.tvStatus = find(R.id.tv_status);
        this.taskLayout = find(R.id.task_layout);
        this.titleBar = new SceneToolbar(find(R.id.title_bar));
        this.bottomBar = new SceneStatusBar(find(R.id.bottom_bar));
    }

    /**
     * The result is cast to this class on return, so a layout mapped to another binding class
     * makes this call throw ClassCastException.
     */
    public static ScenesAnimBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_scenes_anim, root, attachToRoot);
    }
}
