/*
 * Orders MediaItem entries by size, largest first, by swapping the arguments to compareValues.
 */
package app.clean.document.sort

import app.screen.model.MediaItem
import java.util.Comparator

/**
 * ☆☆ 按大小降序比较
 */
class ItemDateDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as MediaItem).size, (o1 as MediaItem).size)
    }
}
