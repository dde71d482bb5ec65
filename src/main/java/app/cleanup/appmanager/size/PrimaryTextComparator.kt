/*
 * Orders FileInfo items ascending by fileSize, so a size of 10 sorts before 200.
 */
package app.cleanup.appmanager.size

import app.model.file.FileInfo

class PrimaryTextComparator<T> : java.util.Comparator<FileInfo> {
    override fun compare(a: FileInfo, b: FileInfo): Int {
        return (compareValues(a.fileSize, b.fileSize))
    }
}
