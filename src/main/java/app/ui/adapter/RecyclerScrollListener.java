/*
 * Scroll listener that asks the RefreshRecyclerView's refresh listener to load more once scrolling
 * stops. It does so only when the adapter reports more items, no refresh or load-more is running,
 * and load-more is enabled.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
	public final RefreshRecyclerView recyclerView;

	public RecyclerScrollListener(RefreshRecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public void onScrollStateChanged(@NonNull RecyclerView recyclerView2, int newState) {
		super.onScrollStateChanged(recyclerView2, newState);
		switch (newState) {
			case RecyclerView.SCROLL_STATE_IDLE:
				// Both the adapter field and getAdapter must be non-null before hasMore is read.
				boolean hasMore = recyclerView.adapter != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().hasMore;
				// 如果正在刷新或加载更多，拒绝开启新的加载
				if (recyclerView.refreshListener != null && hasMore && !recyclerView.loadingMore && !recyclerView.refreshing && recyclerView.loadMoreEnabled)
					recyclerView.refreshListener.onLoadMore();    // 执行加载更多操作
				break;
		}
	}

	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView2, int dx, int dy) {
	}
}
