/*
 * Supplies a fixed channel list for the CPU feed and refuses paged fetches. fetchList builds eight
 * FeedItems, each from a numeric channel id and its title, and emits the whole list once.
 * fetchPage always fails with an IllegalStateException, so callers must read channels through
 * fetchList.
 */
package app.cpu.list

import app.feed.list.ui.ApiHolder
import app.feed.list.ui.FeedItem
import app.feed.list.ui.Post
import io.reactivex.rxjava3.core.Observable

class CpuChannelProvider : ApiHolder.CpuFeedProvider {

    /**
     * The failure reaches subscribers as an onError signal rather than a throw here, whatever
     * pageNo and pageSize are.
     */
    override fun fetchPage(pageNo: Int, pageSize: Int): Observable<List<Post>> {
        val error = IllegalStateException(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 93))
        return Observable.error(error)
    }

    override fun fetchList(): Observable<List<FeedItem>> {
        val items = mutableListOf<FeedItem>()

        addChannel(items, 1057, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 125))
        addChannel(items, 1064, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 138))
        addChannel(items, 1060, o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 208))
        addChannel(items, 1059, o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 134))
        addChannel(items, 1063, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 1))
        addChannel(items, 1066, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 192))
        addChannel(items, 1061, o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 148))
        addChannel(items, 1062, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 108))

        // The list keeps the order of the addChannel calls, not id order.
        return Observable.just(items)
    }

    fun addChannel(items: MutableList<FeedItem>, id: Int, title: String) {
        // The id becomes the item's second argument as text, so 1057 becomes "1057"; the third
        // argument is the same for every channel.
        items.add(FeedItem(title, "$id", o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 78)))
    }
}
