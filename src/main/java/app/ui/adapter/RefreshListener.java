/*
 * Swipe-to-refresh handler that marks the RefreshRecyclerView as refreshing, re-enables load-more,
 * then calls the external refresh listener if one is set.
 */
package app.ui.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final RefreshRecyclerView recyclerView;

	public RefreshListener(RefreshRecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public void onRefresh() {
		// While refreshing stays true, the scroll listener will not start a load-more.
		recyclerView.refreshing = recyclerView.loadMoreEnabled = true;
		if (recyclerView.refreshListener != null)
			recyclerView.refreshListener.onRefresh();    // 执行外部刷新操作
	}
}
