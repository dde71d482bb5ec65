/*
 * Sorts media items by ascending size; a non-MediaItem argument makes the cast throw.
 */
package app.clean.document.sort

import app.screen.model.MediaItem

class ItemOrderComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return compareValues((first as MediaItem).size, (second as MediaItem).size)
    }
}
