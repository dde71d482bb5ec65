/*
 * Tags intents with string ids from a shared counter and remembers the most recently accepted ids,
 * so a repeated intent can be recognised. tagWithNextId stores a new id as an extra. keepRecent
 * reads an extra back and returns the id only if it is not in the remembered window. recentQueue
 * holds the newest ids first, and recentSet mirrors it for fast lookup; both change together under
 * the set's lock.
 */
package app.intent

import android.content.Intent
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import app.util.codec.StringDecoder
import app.core.log.Logs
import app.util.codec.StringDecoder as StringDecryptor

object RecentExtraCache {

    // Starts from the current time modulo 0xFFFF.
    val idCounter: Lazy<AtomicInteger> = lazy {
        // The seed lies in 0..65534, and incrementAndGet runs before use, so the first id is seed
        // plus one; for example, seed 100 gives "101".
        AtomicInteger((System.currentTimeMillis() % 0xFFFF).toInt())
    }

    const val MAX_RECENT = 10
    val recentSet = HashSet<String>(32)
    val recentQueue = LinkedList<String>()

    init {
        // The decrypted values are not used.
        StringDecryptor.decrypt(byteArrayOf(), 5)
        StringDecryptor.decrypt(byteArrayOf(), 141)
    }

    fun tagWithNextId(intent: Intent): String {
        val id = idCounter.value.incrementAndGet().toString()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 213), id)
        return id
    }

    /**
     * Returns the intent's id the first time it is seen and "" when it was seen recently.
     * Only the last [MAX_RECENT] ids are remembered.
     */
    fun keepRecent(intent: Intent): String {
        val id = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), 43)).orEmpty()
        if (id.isEmpty()) {
            // A missing or empty extra returns here without reading or changing the cache.
            return StringDecryptor.decrypt(byteArrayOf(), 126)
        }

        val isFresh: Boolean = if (id.isEmpty()) {
            false
        } else {
            (!recentSet.contains(id)).also {
                Logs.forTag(StringDecryptor.decrypt(byteArrayOf(), 215)).debug(StringDecoder.decode(byteArrayOf(), 166) + it + StringDecryptor.decrypt(byteArrayOf(), 169) + id)
            }
        }

        if (!isFresh) {
            return ""
        }

        if (id.isNotEmpty()) {
            synchronized(recentSet) {
                recentQueue.addFirst(id)
                recentSet.add(id)
            }
            Logs.forTag(StringDecryptor.decrypt(byteArrayOf(), 215)).debug(StringDecryptor.decrypt(byteArrayOf(), 66) + id)
            // Trimming removes ids from the tail, which holds the oldest; with 11 entries, the
            // oldest is removed from both the queue and the set, leaving 10.
            if (recentQueue.size > MAX_RECENT) {
                synchronized(recentSet) {
                    while (recentQueue.size > MAX_RECENT) {
                        recentQueue.pollLast()?.let(recentSet::remove)
                    }
                }
            }
        }
        return id
    }
}
