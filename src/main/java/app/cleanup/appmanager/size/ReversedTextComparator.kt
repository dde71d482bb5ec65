/*
 * Orders FileInfo items by fileSize, largest first, because b is compared before a.
 */
package app.cleanup.appmanager.size

import app.model.file.FileInfo

class ReversedTextComparator<T> : java.util.Comparator<FileInfo> {
    override fun compare(a: FileInfo, b: FileInfo): Int {
        return (compareValues(b.fileSize, a.fileSize))
    }
}
