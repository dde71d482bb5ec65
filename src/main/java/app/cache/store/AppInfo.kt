package app.cache.store

import android.graphics.drawable.Drawable

/** A package archive found on storage: its label, package, path, last change, icon and size. */
data class AppInfo(
    var label: String,
    var packageName: String,
    var path: String,
    var updatedAt: Long,
    var icon: Drawable?,
    var size: Long,
    var sizeText: String
) {
    /** The archive's path under the news popup cards' name. */
    val version: String get() = path

    /** When the archive was last changed (the cards' "last used"). */
    val lastUsedTime: Long get() = updatedAt
}
