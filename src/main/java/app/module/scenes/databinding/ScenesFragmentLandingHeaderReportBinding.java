/*
 * Binds the speed scene's report header: eleven views, mostly size, duration and temperature texts
 * plus the top scene frame and a content area, each obtained through the base class's find with
 * its id.
 */
package app.module.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_landing_header_report, the speed scene's report header (LandingHeaderReportFragment). */
public class ScenesFragmentLandingHeaderReportBinding extends SceneBinding {
    public final TextView tvAccumulatedSize;
    public final TextView tvCleanSize;
    public final TextView tvJunkSize;
    public final TextView tvMemorySize;
    public final TextView tvFirstDuration;
    public final TextView tvSecondDuration;
    public final TextView tvThirdDuration;
    public final TextView tvTemperature;
    public final FrameLayout layoutTopScene;
    public final TextView tvTopScene;
    public final View layoutContent;

    public ScenesFragmentLandingHeaderReportBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        tvAccumulatedSize = find(R.id.tv_accumulated_size);
        tvCleanSize = find(R.id.tv_clean_size);
        tvJunkSize = find(R.id.tv_junk_size);
        tvMemorySize = find(R.id.tv_memory_size);
        // The three duration texts are kept in separate fields by position (first, second, third),
        // each with its own id.
        tvFirstDuration = find(R.id.tv_first_duration);
        tvSecondDuration = find(R.id.tv_second_duration);
        tvThirdDuration = find(R.id.tv_third_duration);
        tvTemperature = find(R.id.tv_temperature);
        // The top scene has both a frame field and a text field; layoutContent is kept as a plain
        // View, so any view type fits its id.
        layoutTopScene = find(R.id.layout_top_scene);
        tvTopScene = find(R.id.tv_top_scene);
        layoutContent = find(R.id.layout_content);
    }
}
