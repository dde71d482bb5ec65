/*
 * Passes each item click, with its view, unchanged to the fragment's onItemClick handler.
 */
package app.feed.list.ui

import android.view.View
import app.feed.adapter.ItemClickListener

internal class ClickForwarder(val delegate: NewsFeedFragment2) : ItemClickListener {
    override fun onItemClick(item: FeedItem2, view: View?) {
        delegate.onItemClick(item, view)
    }
}
