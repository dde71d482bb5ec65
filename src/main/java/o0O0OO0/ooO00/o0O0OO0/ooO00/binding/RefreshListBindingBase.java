/*
 * Abstract binding for the refresh list that holds the included error layout, the refresh
 * container, the recycler and the root. recyclerView and emptyLayout are second names for
 * refreshRecycler and loadingLayout. For example, hiding the root of emptyLayout also hides the
 * loading layout, because both fields hold the same binding.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBindingBase extends ViewDataBinding {
  public final NewsLayoutErrorBinding loadingLayout;
  public final XSwipeRefreshLayout refreshLayout;
  public final XRecyclerView refreshRecycler;
  public final ConstraintLayout rootLayout;
  public final XRecyclerView recyclerView;
  public final NewsLayoutErrorBinding emptyLayout;

  public RefreshListBindingBase(Object bindingComponent, View root, int localFieldCount, NewsLayoutErrorBinding loadingLayout, XSwipeRefreshLayout refreshLayout, XRecyclerView refreshRecycler, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.refreshRecycler = refreshRecycler;
    this.rootLayout = rootLayout;
    this.recyclerView = refreshRecycler;
    this.emptyLayout = loadingLayout;
  }
}
