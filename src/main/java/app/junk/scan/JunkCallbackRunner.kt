package app.junk.scan

import android.util.Log
import app.screen.model.MediaItem
import app.util.codec.StringDecoder as ObfuscationKeys
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.junk.scan.JunkCleaner as JunkExecutor

/**
 * Runs all cleaners of a [JunkExecutor] and passes each child item
 * that the executor accepts to [callback].
 */
class JunkCallbackRunner(
    private val executor: JunkExecutor,
    private val callback: (MediaItem) -> Unit
) {
    /**
     * Runs the cleaners on a background dispatcher.
     *
     * Returns early when no cleaners are registered or a scan is
     * already running.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            /**
             * no cleaners registered
             */
            if (executor.cleaners.isNullOrEmpty()) {
                Log.d(ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 138), ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 110))
                return@withContext
            }

            /**
             * a scan is already running
             */
            if (executor.busy.get()) {
                Log.d(ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 208), ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 26))

                return@withContext
            }

            try {
                /**
                 * begin listing
                 */
                for (cleaner in executor.cleaners) {
                    if (executor.running.get()) {
                        executor.busy.set(true)

                        /**
                         * pass accepted child items to the callback
                         */
                        cleaner.queryRecent { item ->
                            if (item?.children != null) {
                                for (children in item.children!!) {
                                    if (executor.deleteItemFrom(
                                            children
                                        )
                                    ) {
                                        callback(children)
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                /**
                 * listing is completed or has failed: clear the busy flag
                 */
                executor.busy.set(false)
            }
        }
    }
}
