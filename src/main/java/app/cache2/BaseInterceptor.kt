/*
 * Holds the shared run and cancel flags for scanners built on the imported interceptor interface.
 * It also turns one record plus a found cache file into a MediaItem that subclasses add to their
 * reports.
 */
package app.cache2

import android.net.Uri
import app.catalog.model.RecordDetail
import app.screen.model.MediaItem
import java.util.concurrent.atomic.AtomicBoolean
import app.cache2.AdScheduler as ScanInterceptor

abstract class BaseInterceptor : ScanInterceptor {
    val running = AtomicBoolean(true)
    val cancelled = AtomicBoolean(false)

    /**
     * Build a MediaItem from book metadata and a found cache file.
     */
    fun buildResult(
        key: String,
        book: RecordDetail,
        cachePath: String,
        cacheSize: Long,
        categoryId: Int,
        uri: Uri?
    ): MediaItem {
        // A null page count or rating falls back to zero. The file path goes into description and
        // the byte size into size, while path stays empty.
        return MediaItem(
            name = key,
            count = book.pageCount ?: 0,
            duration = (book.rating ?: 0).toLong(),
            path = "",
            mimeType = book.publisher ?: "",
            size = cacheSize,
            description = cachePath,
            parentId = categoryId,
            uri = uri
        )
    }
}
