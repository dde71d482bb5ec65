package app.files.recent.source

import app.screen.model.MenuItem
import util.functions.ThrowingConsumer

/** A source of junk: it reports what it finds one [MenuItem] at a time and deletes what it reported. */
abstract class RecentFilesSource {
    /** Deletes the files of [menuItem]; false when that failed. */
    abstract fun canDelete(menuItem: MenuItem): Boolean

    /** Reports each found item to [callback]; false when there was nothing to look through. */
    abstract fun queryRecent(callback: ThrowingConsumer<MenuItem>): Boolean
}
