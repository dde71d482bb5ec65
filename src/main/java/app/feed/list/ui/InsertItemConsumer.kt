/*
 * Inserts a received feed item into the loader's published list at a fixed position, after writing
 * a decoded string to the tracker. It then republishes the new list as a success.
 */
package app.feed.list.ui

import app.core.log.Logs
import com.weather.base.core.common.result.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class InsertItemConsumer<T>(val host: MessageLoader, val position: Int) :
    Consumer<FeedItem2> {
    override fun accept(item: FeedItem2) {
        val cachedMediaData = Logs.tracker()
        // XOR-chained bytes, decoded back to front
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (253 xor bytes[0].toInt()).toByte()
        cachedMediaData.putString(String(bytes, Charsets.UTF_8))
        // The subject must already hold a value, because getValue() is asserted non-null. A null
        // data field counts as an empty list.
        val currentList = host.itemsSubject.getValue()!!.data ?: emptyList<FeedItem2>()
        val updated = currentList.toMutableList()
        // only insert when the position lies inside the current list
        if (position < updated.size) updated.add(position, item)
        // The list is republished even when nothing was inserted. For example, position 5 on a
        // 3-item list re-emits the same 3 items.
        host.itemsSubject.setValue(Resource.Success(updated))
    }
}
