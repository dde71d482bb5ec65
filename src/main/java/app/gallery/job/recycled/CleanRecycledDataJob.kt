/*
 * Purges recycle-bin entries whose lastReadAt is more than seven days back, deleting each entry's
 * file and its database row, then reports how many were purged. isReady starts this work in
 * GlobalScope on the IO dispatcher and returns true at once, so the caller never waits for the
 * purge or learns its result.
 */
package app.gallery.job.recycled

import android.util.Log
import app.util.FileUtils
import app.gallery.recycled.LocalMediaRepository
import app.analytics.throttle.EventDispatcher
import app.util.TimeUtil
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as EventReporter
import app.video.selection.Readiness
import com.vellafen.gallery.datebase.GalleryDataBase
import app.util.codec.StringDecoder as TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanRecycledDataJob : Readiness {

    override fun isReady(): Boolean {
        val localMediaRepository = LocalMediaRepository(
            GalleryDataBase.databaseLazy.value.getDao()
        )

        GlobalScope.launch(Dispatchers.IO) {
            val all = localMediaRepository.dao.loadAll()

            Log.d(TextDecoder.decode(byteArrayOf(), 205), TextDecoder.decode(byteArrayOf(), 184) + all.size)

            var count = 0
            all.forEach {
                // Every stored row is loaded and checked one by one in memory.
                val dayBefore = TimeUtil.daysSince(it.lastReadAt)

                // The day count must exceed 7: an entry 7 days old stays, while one 8 days old is
                // purged.
                if (dayBefore > 7) {
                    Log.d(TextDecoder.decode(byteArrayOf(), 67), StringDecryptorRoot.decode(byteArrayOf(), 245) + it.title)
                    count++
                    FileUtils.delete(it.title)
                    // The row is removed whether or not FileUtils.delete succeeded, unlike
                    // CompletelyDeleteJob, which checks the result first.
                    localMediaRepository.delete(it)
                }
            }

            // No event is sent when nothing was purged; the count is sent as a string.
            if (count > 0) {
                "$count".also { cleanCount ->
                    val params = EventReporter.newParams(byteArrayOf(), 10, cleanCount)
                    params.put(StringDecryptorRoot.decode(byteArrayOf(), 98), cleanCount)
                    EventReporter.report(byteArrayOf(), 41, EventDispatcher, params)
                }
            }
        }
        // The result does not depend on the background purge.
        return true
    }

    companion object {
        init {
            // 仅触发解码，结果未使用
            TextDecoder.decode(byteArrayOf(), 0)
        }
    }
}
