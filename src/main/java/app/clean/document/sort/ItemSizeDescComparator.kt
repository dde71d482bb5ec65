/*
 * Orders MediaItem entries by duration, longest first; any argument that is not a MediaItem fails
 * its cast.
 */
package app.clean.document.sort

import app.screen.model.MediaItem
import java.util.Comparator

/**
 * ☆☆ 按时长降序比较
 */
class ItemSizeDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as MediaItem).duration, (o1 as MediaItem).duration)
    }
}
