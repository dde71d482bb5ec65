/*
 * Abstract base for the main screen binding: it forwards the component, root and field count to
 * ViewDataBinding and exposes the tab layout and view pager as final fields.
 */
package app.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public MainBaseBinding(Object bindingComponent, View root, int fieldCount, TabLayout tabLayout, View view, ViewPager viewPager) {
        super(bindingComponent, root, fieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
