package app.clean.document.sort

import app.screen.model.MediaItem

class ItemSizeComparator : Comparator<MediaItem> {

    override fun compare(o: MediaItem, o2: MediaItem): Int {
        val compare = compareValues(o.getDuration(), o2.getDuration())
        return compare
    }
}

/** The item's date (its `duration` field), as the date comparators read it. */
internal fun MediaItem.getDuration(): Long = duration
