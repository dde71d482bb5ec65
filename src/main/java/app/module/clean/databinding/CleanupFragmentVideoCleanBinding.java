/*
 * Finds the video clean page's sort tabs and its two buttons by id in the constructor and keeps
 * them as public fields for the page code. If the layout lacks one of these ids, that field is
 * left null instead of failing here.
 */
package app.module.clean.databinding;

import android.view.View;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_video_clean: the video clean page: sort tabs, the videos' grid, clean and remove buttons. */
public class CleanupFragmentVideoCleanBinding extends ViewsBinding {
    public final TabLayout sortTabs;
    public final View cleanButton;
    public final View removeButton;

    public CleanupFragmentVideoCleanBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.sortTabs = root.findViewById(R.id.sort_tabs);
        this.cleanButton = root.findViewById(R.id.clean_button);
        this.removeButton = root.findViewById(R.id.remove_button);
    }
}
