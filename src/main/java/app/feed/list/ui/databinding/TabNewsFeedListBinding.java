/*
 * Gives the feed's tab page direct fields for its tabs, tab placeholder, loading view and pager.
 * Each is found once by id when the binding is built over the inflated layout.
 */
package app.feed.list.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of the feed's tab page (nf__fragment_feed_tabs): the tabs, their placeholder, the loading view and the pages. */
public class TabNewsFeedListBinding extends PlainBinding {
  public final TabLayout tabLayout;
  public final View tabPlaceholder;
  public final View loadingView;
  public final ViewPager2 viewPager;

  public TabNewsFeedListBinding(View root) {
    super(root);
    tabLayout = root.findViewById(R.id.tab_layout);
    tabPlaceholder = root.findViewById(R.id.tab_placeholder);
    loadingView = root.findViewById(R.id.loading_view);
    viewPager = root.findViewById(R.id.view_pager);
  }

  /**
   * When attach is true, LayoutInflater returns the parent rather than the inflated layout, so the
   * views are then looked up inside the parent.
   */
  public static TabNewsFeedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return new TabNewsFeedListBinding(inflater.inflate(R.layout.nf__fragment_feed_tabs, parent, attach));
  }
}
