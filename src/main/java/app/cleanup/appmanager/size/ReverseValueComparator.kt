package app.cleanup.appmanager.size

import app.model.file.FileInfo

/**
 * Compares [FileInfo] items by their cache key in descending order.
 */
class ReverseValueComparator<T> : Comparator<FileInfo> {
    override fun compare(o: FileInfo, o1: FileInfo): Int {
        return compareValues(o1.cacheKey, o.cacheKey)
    }
}
