/*
 * Keeps one process-wide store that maps each JunkCleaner's limit to that cleaner, so that later
 * batches of items can reach it by limit. execute registers the cleaner before running its work on
 * the IO dispatcher, and appendTo looks the cleaner up and launches the append through
 * ScopeHelper. appendTo only acts after execute has run for the same limit.
 */
package app.listing.store

import app.junk.scan.AppendItemsLambda
import app.junk.scan.executeJunk as ExecuteJunkLambda
import app.junk.scan.JunkCallbackRunner
import app.junk.scan.JunkCleaner
import app.prefs.ScopeHelper
import app.screen.model.DownloadBatch
import app.screen.model.MediaItem
import app.util.codec.StringDecoder as TextCodec
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ActionStore {
    val itemsByIndex: MutableMap<Int, JunkCleaner> by lazy {
        LinkedHashMap()
    }

    companion object {
        /**
         * A synchronized lazy builds a single store even under concurrent first access, and
         * getInstance and newInstance both return it.
         */
        private val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActionStore() }
        val instance: ActionStore get() = lazyHolder.value

        @JvmName("sharedInstance")
        fun getInstance(): ActionStore = instance

        /** The store, as the WeChat scene asks for it (the scans are kept by limit in the one store). */
        fun newInstance(): ActionStore = instance

        init {
            TextCodec.decode(byteArrayOf(), 185)
        }
    }

    fun launch(controller: JunkCleaner, onAction: (MediaItem) -> Unit) {
        ScopeHelper.launch(JunkCallbackRunner(controller, onAction)::run)
    }

    /** [launch] under the name the phone speed-up scene calls it. */
    fun start(controller: JunkCleaner, onAction: (MediaItem) -> Unit) = launch(controller, onAction)

    suspend fun execute(controller: JunkCleaner, onAction: (DownloadBatch) -> Unit) {
        // Registering before the IO work starts lets appendTo calls made during the run find this
        // cleaner, and a later cleaner with the same limit replaces it.
        itemsByIndex[controller.limit] = controller

        withContext(Dispatchers.IO, ExecuteJunkLambda(controller, onAction))
    }

    fun appendTo(limit: Int, items: List<MediaItem>) {
        val controller = itemsByIndex[limit]
        // Items for a limit with no registered cleaner are dropped without error.
        if (controller != null) {
            ScopeHelper.launch(AppendItemsLambda(controller, items))
        }
    }
}
