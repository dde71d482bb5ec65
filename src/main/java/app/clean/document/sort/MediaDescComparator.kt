/*
 * Orders media items by size, largest first, by passing them to compareValues in swapped order.
 */
package app.clean.document.sort

import app.screen.model.MediaItem
import java.util.Comparator

class MediaDescComparator : Comparator<MediaItem> {

    override fun compare(item1: MediaItem, item2: MediaItem): Int =
        compareValues(item2.size, item1.size)

}
