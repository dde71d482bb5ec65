package app.feed.list.ui

import android.view.View

/** Opens a clicked feed item (the list page, or a delegate it hands the click to first). */
interface ItemClickDelegate {
    fun onItemClick(feed: FeedItem2, view: View?)
}
