package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The binding of the multi-tab news page: its tabs, pager, loading bar and error layout. */
public abstract class NewsMultiBinding extends ViewDataBinding {
  public final NewsLayoutErrorBinding loadingLayout;
  public final ProgressBar loadingView;
  public final ViewPager viewPager;
  public final ConstraintLayout rootLayout;
  public final TabLayout tabLayout;
  /** The error layout, which is also the page's empty view and its retry button. */
  public final NewsLayoutErrorBinding emptyLayout;
  public final NewsLayoutErrorBinding retryLayout;

  public NewsMultiBinding(Object bindingComponent, View root, int localFieldCount, NewsLayoutErrorBinding loadingLayout,
      ProgressBar loadingView, ViewPager viewPager, ConstraintLayout rootLayout, TabLayout tabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.emptyLayout = loadingLayout;
    this.retryLayout = loadingLayout;
  }
}
