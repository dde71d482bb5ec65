package app.cleanup.appmanager.size

import app.model.file.FileInfo
import oOOoo00O.o00Ooo0o.o00Ooo0o.oo0oo00.o00Ooo0o

/**
 * Compares [FileInfo] items by their cache key in descending order.
 */
class ReverseValueComparator<T> : Comparator<FileInfo> {
    override fun compare(o: FileInfo, o1: FileInfo): Int {
        return o00Ooo0o.OO00000(o1.cacheKey, o.cacheKey)
    }
}
