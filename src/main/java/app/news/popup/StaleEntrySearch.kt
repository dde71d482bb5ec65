/*
 * Prunes the entry table and reports the highest remaining slot. It deletes the key made from the
 * start time and offset, then deletes entries older than the given time. The Ref holders are read
 * when run executes, so the caller's latest values apply.
 */
package app.news.popup

import app.cache.store.CacheKey
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef

class StaleEntrySearch(
    private val repository: ScenesBatteryDatabase,
    private val startTimeRef: LongRef,
    private val offsetRef: IntRef,
    private val timeRef: LongRef,
) {

    suspend fun run(): Int {
        repository.entryDao().deleteKeys(arrayOf(CacheKey(startTimeRef.element, offsetRef.element)))
        val existing = repository.entryDao().findOlderThan(timeRef.element)
        for (entry in existing) {
            // Each stale entry is deleted in its own call.
            repository.entryDao().delete(arrayOf(entry))
        }
        val entryDao = repository.entryDao()
        val all = entryDao.loadAll()
        // Highest slot among the remaining entries, relative to the offset; -1 when none remain
        if (all?.isNotEmpty() == true) {
            val largestEntry = all.maxByOrNull { it.slot }
            if (largestEntry != null) {
                // For example, slots 4 and 9 with an offset of 5 give 4.
                return largestEntry.slot - offsetRef.element
            }
            return -1
        }
        return -1
    }
}
