package app.feed.list.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import app.feed.list.ui.ItemClickDelegate as FeedItemClickListener
import app.nav.route.RouteLauncher

/**
 * Opens the clicked feed item when the host is attached to a FragmentActivity.
 */
class FragmentClickHandler(val host: Fragment) : FeedItemClickListener {
    override fun onItemClick(item: FeedItem2, view: View?) {
        val ctx = host.context
        if (ctx is FragmentActivity) {
            RouteLauncher.launch(ctx, item)
        }
    }
}
