/*
 * Exposes the speed landing header: its linear container, a Lottie process animation and the title
 * and subtitle texts. All four views are resolved by id once in the constructor, and inflate
 * builds the tree through DataBindingUtil.
 */
package app.scenes.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_landing_header_speed. */
public class SpeedHeaderBinding extends SceneBinding {
    public final LinearLayout headerLayout;
    public final LottieAnimationView lottieProcess;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    public SpeedHeaderBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        // The field is typed LinearLayout, so the view with id header_layout must be a
        // LinearLayout or the assignment's cast fails.
        this.headerLayout = find(R.id.header_layout);
        this.lottieProcess = find(R.id.lottie_process);
        this.tvTitle = find(R.id.tv_title);
        this.tvSubtitle = find(R.id.tv_subtitle);
    }

    public static SpeedHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_landing_header_speed, root, attachToRoot);
    }
}
