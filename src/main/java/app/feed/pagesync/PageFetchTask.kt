/*
 * Builds one menu entry that lists media records queried from the device and passes it to the
 * consumer. queryRecent creates the parent MenuItem, fetches records through MediaStoreHelper with
 * the app context, and wraps each record in a MediaItem. It then attaches those items as children,
 * sets the menu id from the records, and calls the consumer exactly once.
 */
package app.feed.pagesync

import app.di.AppGraph
import app.files.recent.source.RecentFilesSource
import app.http.cookie.Record
import app.media.video.MediaStoreHelper
import app.screen.model.MediaItem
import app.screen.model.MenuItem
import app.screen.model.StringPair
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObfuscationKeys
import util.functions.ThrowingConsumer

class PageFetchTask : RecentFilesSource() {
    override fun queryRecent(consumer: ThrowingConsumer<MenuItem>): Boolean {
        val menu: MenuItem = MenuItem(2, ObfuscationKeys.StringDecoder.StringDecoder.decrypt1(byteArrayOf(), 0xCB), Base64KeyDecoder.decrypt2(byteArrayOf(), 0xFA), null, 0, StringPair(Base64KeyDecoder.decrypt2(byteArrayOf(), 0xF5), Base64KeyDecoder.decrypt2(byteArrayOf(), 0x39)))
        val mediaRecords: List<Record> = MediaStoreHelper().queryMediaItems(AppGraph.getBaseAppComponent().context(), Base64KeyDecoder.decrypt2(byteArrayOf(), 0xD), 1, Int.MAX_VALUE)
        val videos: MutableList<MediaItem> = mutableListOf()
        // Holds the running sum of every record's createdAt, not the latest id. For example,
        // records created at 100 and 250 give 350. With no records it stays 0, and the menu gets
        // an empty child list.
        var lastId: Long = 0
        for (record in mediaRecords) {
            // The third argument evaluates to 1. A null expiresAt becomes 0L and a null summary
            // becomes an empty string, so each record yields an item.
            val video: MediaItem = MediaItem("", 0, 0xFF - 0xFE, ObfuscationKeys.StringDecoder.StringDecoder.decrypt1(byteArrayOf(), 0x10), Base64KeyDecoder.decrypt2(byteArrayOf(), 0xC1), record.expiresAt ?: 0L, record.createdAt, record.summary ?: "", record)
            videos.add(video)
            lastId += record.createdAt
        }
        menu.children = videos
        menu.id = lastId
        consumer.accept(menu)
        return true
    }

    override fun canDelete(item: MenuItem): Boolean {
        // Every item from this source reports itself as deletable.
        return true
    }
}
