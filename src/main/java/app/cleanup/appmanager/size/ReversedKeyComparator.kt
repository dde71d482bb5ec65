/*
 * Orders FileInfo items descending by key by passing b before a to compareValues.
 */
package app.cleanup.appmanager.size

import app.model.file.FileInfo

class ReversedKeyComparator<T> : java.util.Comparator<FileInfo> {
    override fun compare(a: FileInfo, b: FileInfo): Int {
        return (compareValues(b.key, a.key))
    }
}
