package app.feed.list.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.config.model.AdSettings

/** A feed tab's page ([TabFragmentAdapter]): the list of the tab's channel. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FeedFragment2(item: FeedItem, config: Fragment, options: AdSettings, isEnabled: Boolean): Fragment =
    NewsFeedFragment2().apply { arguments = bundleOf(NewsFeedFragment2.KEY_CHANNEL to item.code) }
