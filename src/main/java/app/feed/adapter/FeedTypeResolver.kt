package app.feed.adapter

import app.config.store.AdConfigEntry
import app.feed.list.ui.FeedItem2
import kotlin.reflect.KClass

class FeedTypeResolver {

    companion object {
        @JvmStatic
        fun pickTarget(reader: FeedTypeResolver, item2: FeedItem2): KClass<*> {
            val count = item2.children.size
            return if (count > 1) {
                FeedAdapter2::class
            } else {
                // decode the obfuscated key bytes in place
                val bs = byteArrayOf()
                for (idx in bs.size - 1 downTo 1) {
                    bs[idx] = (bs[idx].toInt() xor bs[idx - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (211 xor bs[0].toInt()).toByte()
                val flagged = AdConfigEntry.shared.getBoolean(
                    String(bs, o0OOO00.oO0OoOO.o00Ooo0o.o00Ooo0o), false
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
