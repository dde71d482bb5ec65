/*
 * Wires the host fragment's ViewPager and TabLayout together when run. It installs a fresh
 * adapter, reports each selected page to analytics, and keeps the two views in step: page swipes
 * move the tab selection, and tab taps move the pager.
 */
package app.feed.list.ui

import app.analytics.throttle.EventDispatcher
import io.reactivex.rxjava3.functions.Consumer
import lib.core.util.data.CursorUtil
import app.util.codec.StringDecoder

class TabPagerSetup(val host: NewsFeedFragment) : Runnable {

    @Override
    override fun run() {
        val adapter = host.createAdapter()
        host.binding().viewPager.setAdapter(adapter)
        val tabLayout = host.binding().tabLayout
        val viewPager = host.binding().viewPager
        // On each page selection, sends one analytics event carrying the selected item's code and
        // name under decoded key names.
        val pageSelectedConsumer = Consumer<Int> { position ->
            if (position != null && adapter != null) {
                val item = adapter.items[position]
                val params = Pair<String, String>(
                    StringDecoder.decode(byteArrayOf(), 47),
                    item.code
                )
                val params2 = Pair<String, String>(
                    StringDecoder.decode(byteArrayOf(), 209),
                    item.name
                )
                EventDispatcher.broadcast(
                    StringDecoder.decode(byteArrayOf(), 1),
                    CursorUtil.toMap(params, params2)
                )
            }
        }
        val listener = TabPageChangeListener(tabLayout, pageSelectedConsumer)
        viewPager.registerOnPageChangeCallback(listener)
        val viewPager2 = host.binding().viewPager
        val listener2 = ViewPagerTabListener(viewPager2)
        tabLayout.addOnTabSelectedListener(listener2)
    }
}
