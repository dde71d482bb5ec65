/*
 * Holds the signal boost scene's views: a Lottie animation, a progress text, the toolbar and two
 * status sections. The constructor looks up the plain views by id and wraps the toolbar include in
 * SceneToolbar. It wraps both content_layout and include_layout in SceneStatusBar, which gives two
 * independent status holders of one type. inflate uses DataBindingUtil.
 */
package app.scenes.databinding;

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

/** Binding of scenes_fragment_signal_boost. */
public class ScenesFragmentSignalBoostBinding extends SceneBinding {
    public final LottieAnimationView lottieView;
    public final TextView progressText;
    public final SceneToolbar toolbarLayout;
    public final SceneStatusBar contentLayout;
    public final SceneStatusBar includeLayout;

    public ScenesFragmentSignalBoostBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.lottieView = find(R.id.lottie_view);
        this.progressText = find(R.id.progress_text);
        this.toolbarLayout = new SceneToolbar(find(R.id.toolbar_layout));
        // contentLayout and includeLayout wrap different ids, so updating one holder leaves the
        // other section's views unchanged.
        this.contentLayout = new SceneStatusBar(find(R.id.content_layout));
        this.includeLayout = new SceneStatusBar(find(R.id.include_layout));
    }

    public static ScenesFragmentSignalBoostBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_signal_boost, root, attachToRoot);
    }
}
