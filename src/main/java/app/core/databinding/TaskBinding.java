/*
 * Holds the step-list layout's status text and list, looked up by id once when the binding is
 * made.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of nf_fragment_scenes_task, the popup card's step list (app.scenes.task.ui.TaskFragment). */
public class TaskBinding extends PlainBinding {
    public final TextView statusText;
    public final RecyclerView taskList;

    public TaskBinding(View root) {
        super(root);
        // findViewById returns null if the layout has no such id.
        statusText = root.findViewById(R.id.status_text);
        taskList = root.findViewById(R.id.task_list);
    }

    public static TaskBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // When attach is true, inflate returns the parent, which then becomes the root. Lookups by
        // id still reach the new views inside it.
        return new TaskBinding(inflater.inflate(R.layout.nf_fragment_scenes_task, parent, attach));
    }
}
