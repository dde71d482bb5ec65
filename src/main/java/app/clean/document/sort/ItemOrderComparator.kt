package app.clean.document.sort

import app.screen.model.MediaItem
import shared.core.util.order.Comparisons

class ItemOrderComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return Comparisons.compareValues((first as MediaItem).size, (second as MediaItem).size)
    }
}
