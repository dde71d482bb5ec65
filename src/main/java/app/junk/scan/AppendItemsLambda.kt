package app.junk.scan

import app.screen.model.MediaItem
import app.screen.model.Rule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes [items] through [cleaner], telling its listener what went and publishing the start and end. */
class AppendItemsLambda(private val cleaner: JunkCleaner, private val items: List<MediaItem>) : suspend () -> Unit {
    override suspend fun invoke() = withContext(Dispatchers.IO) {
        val rule = Rule()
        cleaner.jobStarted(rule)
        val removed = items.filter { cleaner.deleteItemFrom(it) }
        cleaner.listener?.invoke(removed.sumOf { it.size }, removed)
        cleaner.jobEnded(rule)
    }
}
