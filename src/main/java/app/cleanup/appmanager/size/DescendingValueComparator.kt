/*
 * Orders FileInfo items by file size, largest first, because compareValues gets its arguments
 * swapped.
 */
package app.cleanup.appmanager.size

import app.model.file.FileInfo

class DescendingValueComparator<T> : Comparator<FileInfo> {
    override fun compare(o1: FileInfo, o2: FileInfo): Int {
        return compareValues(o2.fileSize, o1.fileSize)
    }
}
