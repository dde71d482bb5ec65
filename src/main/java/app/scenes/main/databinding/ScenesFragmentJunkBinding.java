/*
 * Binds the one-key junk clean scene: a Lottie animation, size and unit texts, a hint, a task
 * frame, a title holder, a toolbar holder and an included status bar. The constructor resolves
 * every field once. Header wraps a single TextView that is found directly, while Bar keeps the
 * toolbar include's root and searches inside it for the Toolbar.
 */
package app.scenes.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.databinding.SceneBinding;
import com.vellafen.sceneslib.databinding.SceneStatusBar;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_junk (the one-key junk clean scene). */
public class ScenesFragmentJunkBinding extends SceneBinding {
    public final LottieAnimationView lottieView;
    public final TextView sizeTv;
    public final TextView unitTv;
    public final TextView hintView;
    public final FrameLayout taskLayout;
    public final Header headerLayout;
    public final Bar toolbarLayout;
    public final SceneStatusBar includedBinding;

    public ScenesFragmentJunkBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.lottieView = find(R.id.lottie_view);
        this.sizeTv = find(R.id.size_tv);
        this.unitTv = find(R.id.unit_tv);
        this.hintView = find(R.id.hint_view);
        this.taskLayout = find(R.id.task_layout);
        // headerLayout is built from title_tv itself, not from a header include, so Header has no
        // subtree of its own.
        this.headerLayout = new Header(find(R.id.title_tv));
        this.toolbarLayout = new Bar(find(R.id.toolbar_layout));
        this.includedBinding = new SceneStatusBar(find(R.id.tip_layout));
    }

    /** The scene's title line. */
    public static class Header {
        public final TextView titleTv;

        Header(TextView titleTv) {
            this.titleTv = titleTv;
        }
    }

    /** The scene's title bar (scenes_include_toolbar). */
    public static class Bar {
        public final View toolbarBg;
        public final Toolbar toolbar;

        Bar(View root) {
            // toolbarBg is the include's root, so changing its background changes the whole bar
            // around the Toolbar.
            this.toolbarBg = root;
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }
}
