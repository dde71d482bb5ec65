package app.clean.document.sort

import app.screen.model.MediaItem

class ItemSizeComparator : Comparator<MediaItem> {

    override fun compare(o: MediaItem, o2: MediaItem): Int {
        val compare = compareValues(o.getDuration(), o2.getDuration())
        return compare
    }
}
