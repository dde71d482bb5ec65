/*
 * Supplies ViewPager2 with one page per FeedItem, building each page as a FeedFragment2 that
 * receives the same Fragment, AdSettings and flag given to the adapter.
 */
package app.feed.list.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.model.AdSettings

class TabFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<FeedItem>,
    val config: Fragment,
    val options: AdSettings,
    val isEnabled: Boolean
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Positions run from 0 below getItemCount(), so indexing items stays in range as long as the
     * list keeps its size.
     */
    override fun createFragment(position: Int): Fragment {
        return FeedFragment2(items[position], config, options, isEnabled)
    }
}
