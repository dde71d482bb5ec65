package app.ui.scenes.databinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_fragment_task. */
public class TaskBinding extends SceneBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;

    public TaskBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.titleText = find(R.id.title_text);
        this.subtitleText = find(R.id.subtitle_text);
        this.recyclerView = find(R.id.recycler_view);
    }
}
