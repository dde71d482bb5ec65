/*
 * Supplies the CPU feed's channel list but no paged content. fetchPage always emits an error,
 * whatever page and size are requested. fetchList emits one fixed list of twelve channel entries
 * built in code.
 */
package app.cpu.list

import app.util.codec.StringDecoder
import app.feed.list.ui.FeedItem
import app.feed.list.ui.ApiHolder
import app.feed.list.ui.Post
import app.util.codec.StringDecoder as Base64KeyDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions.justSupplier as Failure
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class CpuListLoader : ApiHolder.CpuFeedProvider {

    override fun fetchPage(page: Int, size: Int): Observable<List<Post>> {
        val error = IllegalStateException(Base64KeyDecoder.decode(byteArrayOf(), 196))
        // The error is wrapped in a supplier, so every subscriber receives the same
        // IllegalStateException instance.
        return ObservableError(Failure(error))
    }

    override fun fetchList(): Observable<List<FeedItem>> {
        // A capacity of 25 exceeds the twelve entries added, so the list never resizes.
        val list = ArrayList<FeedItem>(25)
        // Channels appear in call order, not id order: 1022 comes before 1081 and 1007.
        addChannel(list, 1022, Base64KeyDecoder.decode(byteArrayOf(), 70))
        addChannel(list, 1081, Base64KeyDecoder.decode(byteArrayOf(), 214))
        addChannel(list, 1043, Base64KeyDecoder.decode(byteArrayOf(), 8))
        addChannel(list, 1025, StringDecoder.decode(byteArrayOf(), 63))
        addChannel(list, 1042, StringDecoder.decode(byteArrayOf(), 168))
        addChannel(list, 1080, StringDecoder.decode(byteArrayOf(), 12))
        addChannel(list, 1035, StringDecoder.decode(byteArrayOf(), 96))
        addChannel(list, 1007, StringDecoder.decode(byteArrayOf(), 52))
        addChannel(list, 1012, Base64KeyDecoder.decode(byteArrayOf(), 96))
        addChannel(list, 1034, StringDecoder.decode(byteArrayOf(), 181))
        addChannel(list, 1006, StringDecoder.decode(byteArrayOf(), 104))
        addChannel(list, 1068, Base64KeyDecoder.decode(byteArrayOf(), 233))
        return ObservableJust(list)
    }

    /**
     * Each entry takes the label first, the id as a string such as "1022", and the same decoded
     * constant third.
     */
    fun addChannel(list: MutableList<FeedItem>, tabId: Int, label: String) {
        list.add(FeedItem(label, tabId.toString(), Base64KeyDecoder.decode(byteArrayOf(), 235)))
    }
}
