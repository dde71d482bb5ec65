/*
 * Orders FileInfo items ascending by key with compareValues, which treats null as smaller than any
 * value.
 */
package app.cleanup.appmanager.size

import app.model.file.FileInfo

class KeyComparator<T> : java.util.Comparator<FileInfo> {
    override fun compare(a: FileInfo, b: FileInfo): Int {
        return (compareValues(a.key, b.key))
    }
}
