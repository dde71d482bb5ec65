package app.cache2

import android.net.Uri
import app.catalog.model.RecordDetail
import app.screen.model.MediaItem
import java.util.concurrent.atomic.AtomicBoolean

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
        return MediaItem(
            key = key,
            price = book.pageCount ?: 0,
            duration = book.rating ?: 0,
            artist = "",
            album = book.publisher ?: "",
            size = 0L,
            cachedSize = cacheSize,
            cachedPath = cachePath,
            categoryId = categoryId,
            artworkUri = uri
        )
    }
}
