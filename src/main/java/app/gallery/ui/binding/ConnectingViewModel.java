/*
 * Gives the recycle bin screen its views: the included toolbar wrapped in ToolbarViews, the tab
 * strip, the pager and two action buttons, found by id in the constructor; inflate builds the
 * layout and returns this binding.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_activity_recycled: the recycle bin: toolbar, image and video tabs, restore and delete. */
public class ConnectingViewModel extends ViewsBinding {
    /**
     * The included toolbar is reached through this holder as toolbarLayout.toolbar.
     */
    public final ToolbarViews toolbarLayout;
    public final TabLayout tabLayout;
    /**
     * A classic androidx ViewPager, not a ViewPager2, so its pages come from a PagerAdapter, and a
     * TabLayout can follow it through setupWithViewPager.
     */
    public final ViewPager viewPager;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    public ConnectingViewModel(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The toolbar is looked up on root and then wrapped; if the layout lacks that id,
        // toolbarLayout still exists but its toolbar field is null.
        this.toolbarLayout = new ToolbarViews(root.findViewById(R.id.toolbar));
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.primaryButton = root.findViewById(R.id.primaryButton);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    public static ConnectingViewModel inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_activity_recycled, root, attachToRoot);
    }

    /** The included toolbar layout. */
    public static final class ToolbarViews {
        public final Toolbar toolbar;

        /**
         * Package-private, so only code in this package can create the holder.
         */
        ToolbarViews(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
