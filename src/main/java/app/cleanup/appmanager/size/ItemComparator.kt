/*
 * Orders FileInfo items by ascending duration through compareValues, so equal durations compare as
 * 0.
 */
package app.cleanup.appmanager.size

import app.model.file.FileInfo
import java.util.Comparator

class ItemComparator<T> : Comparator<FileInfo> {
    override fun compare(o1: FileInfo, o2: FileInfo): Int {
        val date1 = o1.duration
        val date2 = o2.duration
        return compareValues(date1, date2)
    }
}
