/*
 * Maps each FeedItem2 to one of five row binders: registerTo builds the binders once, then for
 * each item asks FeedTypeLambda for a class and turns that class into its index in the binder
 * list.
 */
package app.feed.adapter

import com.tencent.mmkv.MMKV
import app.feed.adapter.FeedImageAdapter as ActiveStatus
import app.feed.list.ui.FeedItem2
import app.base.adapter.FeedAdapterHolder
import kotlin.reflect.KClass

class FeedTypeResolver {

    /** Registers the feed's rows on [holder]: each item gets one of the five row binders, as [FeedTypeLambda] picks it. */
    fun registerTo(holder: FeedAdapterHolder, listener: ItemClickListener) {
        val binders = listOf(
            FeedAdapter(listener), FeedAdapter2(listener), ActiveStatus(listener),
            VideoFeedAdapter(listener), AdFeedAdapter(listener)
        )
        val pick = FeedTypeLambda(this)
        holder.register(FeedItem2::class, binders) { position, item ->
            val target = pick(position, item as FeedItem2)
            // Matches by exact class, and every class FeedTypeLambda or pickTarget can return is
            // in binders, so the index is never -1.
            binders.indexOfFirst { it::class == target }
        }
    }

    companion object {
        @JvmStatic
        fun pickTarget(reader: FeedTypeResolver, item2: FeedItem2): KClass<*> {
            // More than one child gives FeedAdapter2, and zero or one child consults a stored
            // flag: 3 children give FeedAdapter2, while 1 child with the flag unset gives
            // FeedAdapter.
            val count = item2.children.size
            return if (count > 1) {
                FeedAdapter2::class
            } else {
                // decode the obfuscated key bytes in place
                val bs = byteArrayOf()
                // Walks down from the end, so each byte is XORed with its neighbour's value before
                // that neighbour is itself changed.
                for (idx in bs.size - 1 downTo 1) {
                    bs[idx] = (bs[idx].toInt() xor bs[idx - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (211 xor bs[0].toInt()).toByte()
                // MMKV must be initialized before defaultMMKV is called, and a missing key reads
                // as false.
                val flagged = MMKV.defaultMMKV().getBoolean(
                    String(bs, Charsets.UTF_8), false
                )
                if (flagged) {
                    ActiveStatus::class
                } else {
                    FeedAdapter::class
                }
            }
        }
    }
}
