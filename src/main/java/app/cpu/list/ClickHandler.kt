/*
 * Routes feed clicks: when a tab section or CPU list item wraps a CpuFeedItem and a view exists,
 * that item handles the click itself; otherwise the wrapped delegate, if any, gets it. One
 * particular title also broadcasts an event first.
 */
package app.cpu.list

import android.view.View
import app.analytics.throttle.EventDispatcher
import app.feed.list.ui.FeedItem2
import app.feed.list.ui.TabSection
import app.feed.list.ui.ItemClickDelegate

class ClickHandler(val delegate: ItemClickDelegate?) : ItemClickDelegate {

    override fun onItemClick(item: FeedItem2, view: View?) {
        // This check does not stop routing: the event carries the item's summary as text and the
        // click still goes on below.
        if (item.title == OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 170)) {
            val data = mutableMapOf<String, String>()
            data[o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 171)] = item.summary.toString()
            EventDispatcher.broadcast(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 59), data)
        }

        val data = when (item) {

            is TabSection -> {
                item.data
            }
            is CpuListItem -> {
                item.source
            }
            else -> null
        }

        // A null view sends even CpuFeedItem clicks to the delegate.
        if (data is CpuFeedItem && view != null) {
            data.viewRef?.accept(view)
            data.data.handleClick(view)
        } else {
            delegate?.onItemClick(item, view)
        }
    }
}
