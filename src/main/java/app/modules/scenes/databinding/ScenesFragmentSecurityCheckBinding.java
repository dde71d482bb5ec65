/*
 * Binds the security check screen: the progress animation, the percent and notification count
 * texts and the task frame come straight from find, while the toolbar and two status bars are
 * wrapped in scene helper objects around their views.
 */
package app.modules.scenes.databinding;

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

/** Binding of scenes_fragment_security_check. */
public class ScenesFragmentSecurityCheckBinding extends SceneBinding {
    public final LottieAnimationView lottieView;
    public final TextView tvPercent;
    public final TextView tvNotificationCount;
    public final FrameLayout taskLayout;
    public final SceneToolbar toolbarLayout;
    public final SceneStatusBar tipLayout;
    public final SceneStatusBar layoutStatus;

    public ScenesFragmentSecurityCheckBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.lottieView = find(R.id.lottie_view);
        this.tvPercent = find(R.id.tv_percent);
        this.tvNotificationCount = find(R.id.tv_notification_count);
        this.taskLayout = find(R.id.task_layout);
        // Each wrapper is built from the view that find returns for its id; tipLayout and
        // layoutStatus are two separate SceneStatusBar objects over different views.
        this.toolbarLayout = new SceneToolbar(find(R.id.toolbar_layout));
        this.tipLayout = new SceneStatusBar(find(R.id.tip_layout));
        this.layoutStatus = new SceneStatusBar(find(R.id.layout_status));
    }

    public static ScenesFragmentSecurityCheckBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binder mapper must map scenes_fragment_security_check to this class for the cast at
        // this return to hold.
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_security_check, root, attachToRoot);
    }
}
