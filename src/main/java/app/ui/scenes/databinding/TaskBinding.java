/*
 * Holds the title, subtitle and list views of the scenes_fragment_task layout as final fields,
 * each looked up by id in the given root through the superclass's find. The static inflate builds
 * the layout through DataBindingUtil rather than calling this constructor directly.
 */
package app.ui.scenes.databinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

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

    public static TaskBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result type is inferred from this method's return type, so the binding
        // DataBindingUtil makes for this layout must be a TaskBinding, or the call fails with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_task, root, attachToRoot);
    }
}
