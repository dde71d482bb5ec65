/*
 * Orders elements by the size each has as a MediaItem, in natural order; any element that is not a
 * MediaItem makes the cast throw.
 */
package app.clean.document.sort

import app.screen.model.MediaItem
import kotlin.comparisons.compareValues as sizeComparison

internal class ItemComparator<T> : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        val a = (item1 as MediaItem).size
        val b = (item2 as MediaItem).size
        return sizeComparison(a, b)
    }
}
