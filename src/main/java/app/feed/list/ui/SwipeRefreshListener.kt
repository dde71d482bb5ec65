/*
 * Forwards a swipe-to-refresh gesture to the host fragment's view model by calling refresh with
 * true.
 */
package app.feed.list.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SwipeRefreshListener(private val host: NewsFeedFragment2) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        host.viewModel.refresh(true)
    }
}
