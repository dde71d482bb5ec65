package app.feed.list.ui

import android.view.View

internal class ClickForwarder(val delegate: NewsFeedFragment2) : FeedAdapter.ItemClickListener {
    override fun onItemClick(item: FeedItem2, view: View?) {
        delegate.bindView(item, view)
    }
}
