package app.junk.scan

import app.util.codec.StringDecoder as KeyDecoder
import android.util.Log
import app.screen.model.DownloadBatch
import app.screen.model.MenuItem
import app.screen.model.Rule
import util.functions.ThrowingConsumer
import kotlinx.coroutines.CoroutineScope

/**
 * Runs every source of [cleaner] while it is running, adding each found entry to one batch
 * that is handed to [onProgress], and posts the resulting rule when all sources are done.
 */
fun executeJunk(cleaner: JunkCleaner, onProgress: (DownloadBatch) -> Unit): suspend CoroutineScope.() -> Unit =
    execute@{
        val batch = DownloadBatch(null, 0L, ArrayList(), 1)
        val rule = Rule(0, batch)

        if (cleaner.cleaners.isNullOrEmpty()) {
            Log.d(KeyDecoder.decode(byteArrayOf(), 195), KeyDecoder.decode(byteArrayOf(), 65))
            return@execute
        }
        if (cleaner.busy.get()) {
            Log.d(KeyDecoder.decode(byteArrayOf(), 20), KeyDecoder.decode(byteArrayOf(), 146))
            return@execute
        }
        try {
            for (source in cleaner.cleaners) {
                if (cleaner.running.get()) {
                    cleaner.busy.set(true)
                    source.queryRecent(ThrowingConsumer<MenuItem> { entry ->
                        batch.entries?.add(entry)
                        batch.timestamp += entry.id
                        onProgress(batch)
                    })
                }
            }
            cleaner.pending.setValue(rule)
        } finally {
            cleaner.busy.set(false)
        }
    }
