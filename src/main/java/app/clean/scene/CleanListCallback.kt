/*
 * A ResultListener whose onResult discards the reported size and media items.
 */
package app.clean.scene

import app.screen.model.MediaItem
import app.junk.scan.JunkCleaner.ResultListener

/**
 * 不处理结果的空回调。
 */
class CleanListCallback : ResultListener {
    override fun onResult(size: Long, photos: List<MediaItem>) {
    }
}
