/*
 * Orders FileInfo items by duration, largest first, because compareValues gets its arguments
 * swapped.
 */
package app.cleanup.appmanager.size

import app.model.file.FileInfo

class DescendingKeyComparator<T> : Comparator<FileInfo> {
    override fun compare(o1: FileInfo, o2: FileInfo): Int {
        return compareValues(o2.duration, o1.duration)
    }
}
