/*
 * Callback for a clicked feed item and the view that was clicked, which may be null.
 */
package app.feed.adapter

import android.view.View
import app.feed.list.ui.FeedItem2

interface ItemClickListener {
    fun onItemClick(item: FeedItem2, view: View?)
}
