package app.cleanup.appmanager.size

import app.model.file.FileInfo

class SecondaryTextComparator<T> : java.util.Comparator<FileInfo> {
    override fun compare(a: FileInfo, b: FileInfo): Int {
        return (compareValues(a.cacheKey, b.cacheKey))
    }
}
