/*
 * Watches scrolling on the feed list. It asks the owner's view model to refresh when the list can
 * scroll no further down, and it allows swipe-to-refresh only at the top.
 */
package app.feed.list.ui

import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.FeedAdapterHolder
import app.feed.list.ui.databinding.NewsFeedListBinding

class ScrollRefreshListener(
    view: RecyclerView,
    private val owner: NewsFeedFragment2,
    passwordDialog: FeedAdapterHolder
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        //自动刷新
        if (!recyclerView.canScrollVertically(1)) {
            // onScrolled fires on every scroll step, so refresh(false) can run several times while
            // the list stays at the bottom.
            owner.viewModel.refresh(false)
        }

        //控制下拉刷新控件是否可以下拉刷新
        val binding = owner.getBinding() as NewsFeedListBinding
        // canScrollVertically(-1) is false only at the top, so swipe refresh is enabled there and
        // nowhere else.
        binding.swipeRefresh.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}
