/*
 * Holds a scan's configuration, fixed once from a Builder, along with the state the scan loop
 * shares: a live-data holder for the current Rule and two atomic flags. executeJunk reads
 * cleaners, checks running before each source, sets busy while sources are queried, and posts its
 * rule to pending. jobStarted and jobEnded publish status changes through the same holder.
 */
package app.junk.scan

import app.livedata.GoldLiveData
import app.util.codec.StringDecoder as KeyDecoder
import android.provider.DocumentsContract
import android.util.Log
import app.analytics.throttle.EventDispatcher
import app.di.AppGraph
import app.screen.model.MediaItem
import app.screen.model.Rule
import app.prefs.StorageHelper
import app.util.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class JunkCleaner
    constructor(builder: Builder) {
    // A null builder limit falls back to defaultValue, 0.
    @JvmField val limit: Int = builder.limit ?: defaultValue
    @JvmField val cleaners: List<app.files.recent.source.RecentFilesSource>? = builder.cleaners
    @JvmField val listener: ResultListener? = builder.listener
    @JvmField val pending = GoldLiveData<Rule>()
    // Starts true; executeJunk skips any source while this is false.
    @JvmField val running = AtomicBoolean(true)
    // executeJunk returns early when this is set, and clears it in a finally block even if a
    // source throws.
    @JvmField val busy = AtomicBoolean(false)

    /** Deletes through the document provider when the item has a uri, otherwise through [StorageHelper]. */
    fun deleteItemFrom(item: MediaItem): Boolean {
        val uri = item.uri ?: return StorageHelper.delete(item.description)

        // Any Exception from the provider is reported as false rather than thrown.
        return try {
            DocumentsContract.deleteDocument(AppGraph.baseAppComponent.context().contentResolver, uri)
            true
        } catch (t: Exception) {
            false
        }
    }

    /** Marks [rule] with status 103, publishes it and reports the event. */
    fun jobEnded(rule: Rule) {
        rule.limit = 103
        pending.setValue(rule)
        Log.d(StringDecoder.decode(byteArrayOf(), 221), KeyDecoder.decode(byteArrayOf(), 162))
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 254))
    }

    /** Marks [rule] with status 101 and publishes it. */
    fun jobStarted(rule: Rule) {
        rule.limit = 101
        pending.setValue(rule)
        Log.d(KeyDecoder.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 82))
    }

    companion object {
        const val defaultValue: Int = 0

        init {
            KeyDecoder.decode(byteArrayOf(), 39)
        }
    }

    interface ResultListener {
        /**
         * Forwards to onResult, so a listener overriding only onResult can still be called as a
         * function; the default onResult does nothing.
         */
        operator fun invoke(
            size: Long,
            images: List<app.screen.model.MediaItem>,
        ) = onResult(size, images)

        /** The clean page's name for [invoke]. */
        fun onResult(size: Long, images: List<app.screen.model.MediaItem>) {}
    }

    class Builder internal constructor() {
        @JvmField var cleaners: List<app.files.recent.source.RecentFilesSource>? = null
        @JvmField var listener: app.junk.scan.JunkCleaner.ResultListener? = null

        @JvmField var limit: Int? = null

        fun setLimit(limit: Int): app.junk.scan.JunkCleaner.Builder {
            this.limit = limit

            return this
        }

        /** The scan's kind, as the phone speed-up scene sets it: the limit it runs under. */
        fun setScanType(type: Int): app.junk.scan.JunkCleaner.Builder = setLimit(type)

        /**
         * Delegates to listener, so setting either property changes the other.
         */
        var callback: app.junk.scan.JunkCleaner.ResultListener? by this::listener

        fun setCleaners(cleaners: List<app.files.recent.source.RecentFilesSource>): app.junk.scan.JunkCleaner.Builder {
            this.cleaners = cleaners

            return this
        }
    }
}
