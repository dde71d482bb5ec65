/*
 * Scans every cleaner of the executor on the IO dispatcher and gathers each reported item into a
 * DownloadBatch attached to a Rule, using the rule's limit to tell start and finish apart when
 * posting it to executor.pending. Early exits when no cleaners are registered or the busy flag is
 * set hand the rule to jobEnded. Otherwise each cleaner is queried while the running flag holds,
 * with busy set for the scan. The item consumer updates the batch and calls jobStarted.
 */
package app.junk.scan

import android.util.Log
import app.analytics.throttle.EventDispatcher
import app.screen.model.DownloadBatch
import app.screen.model.MenuItem
import app.screen.model.Rule
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder as StringDecryptorRoot
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import util.functions.ThrowingConsumer
import app.junk.scan.JunkCleaner as JunkExecutor

/**
 * Scans all cleaners of a [JunkExecutor] on a background dispatcher and
 * collects the items they report into the batch of a status [Rule].
 */
class ScanCoroutine(
    private val executor: JunkExecutor
) {
    /**
     * Runs the scan.
     *
     * Safe to call from any dispatcher.
     */
    suspend fun scan() {
        withContext(Dispatchers.IO) {
            /**
             * report scan started
             */
            val rule = Rule()
            // The start post carries 100; the post after the loop carries 102.
            rule.limit = 100
            executor.pending.postValue(rule)
            Log.d(StringDecryptorRoot.Decoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 77), ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 247))
            EventDispatcher.onEventDropped(StringDecryptorRoot.Decoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 166))

            /**
             * create the result batch
             */
            val pendingCleanup = DownloadBatch(timestamp = 0L, entries = ArrayList())
            // The callback fills this same batch, and jobStarted and jobEnded receive it through
            // rule.
            rule.filter = pendingCleanup

            /**
             * no cleaners registered
             */
            if (executor.cleaners.isNullOrEmpty()) {
                Log.d(ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 251), StringDecryptorRoot.Decoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 6))
                // This exit and the busy exit hand over the empty batch and never post limit 102.
                executor.jobEnded(
                    rule
                )

                return@withContext
            }

            /**
             * a scan is already running
             */
            if (executor.busy.get()) {
                executor.jobEnded(
                    rule
                )
                Log.d(ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 155), ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 130))

                return@withContext
            }

            // The early exits do not touch busy, so only a scan that reaches this try clears it in
            // finally, even when a cleaner throws.
            try {
                /**
                 * search loop
                 */
                for (cleaner in executor.cleaners) {
                    // A false running flag skips that cleaner but the loop still checks the rest.
                    if (executor.running.get()) {
                        executor.busy.set(true)

                        /**
                         * Collects each found item into the batch.
                         *
                         * @param rootItems found item
                         */
                        val callback =
                            ThrowingConsumer<MenuItem> { rootItems ->
                                pendingCleanup.entries?.add(rootItems)
                                // The timestamp becomes the sum of item ids: ids 3 and 5 from zero
                                // give 8.
                                pendingCleanup.timestamp += rootItems.id
                                executor.jobStarted(
                                    rule
                                )
                            }

                        /**
                         * When the cleaner reports true, report progress and wait briefly.
                         */
                        if (cleaner.queryRecent(callback)) {
                            executor.jobStarted(
                                rule
                            )
                            // This delay is a suspension point, so cancellation here skips the 102
                            // post while finally still clears busy.
                            delay(
                                100
                            )
                        }
                    }
                }

                /**
                 * report scan finished
                 */
                rule.limit = 102
                // Reached only when the loop finishes without throwing.
                executor.pending.postValue(rule)
                Log.d(ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 187), ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 90))
                EventDispatcher.onEventDropped(ObfuscationKeys.StringDecoder.ByteDecoder.decode(byteArrayOf(), 188))
            } finally {
                /**
                 * clear the busy flag
                 */
                executor.busy.set(false)
            }
        }
    }
}
