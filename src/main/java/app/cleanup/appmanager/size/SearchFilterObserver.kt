/*
 * Observes query changes and shows the owner's selected apps: an empty set when nothing is
 * selected, the apps whose lowercased name contains the query when it is non-empty, and otherwise
 * the whole selection sorted by one of two keys chosen by whether checked index 5 is set.
 */
package app.cleanup.appmanager.size

import app.model.file.FileInfo
import OOO0O00.oOOo00oO.o00Ooo0o
import app.cleanup.appmanager.size.InstallTimeFragment as DateTimeBase
import androidx.lifecycle.Observer
import java.util.Locale

/**
 * Filters the selected apps based on the search query entered by the user.
 */
class SearchFilterObserver<T>(private val owner: DateTimeBase) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A non-null value that is not a String makes this cast throw.
        val query = value as String?
        val selected = owner.selectionState.selections.value
        // sortAppSet receives this copy rather than the observed set; matched collects search
        // hits.
        val filtered = mutableSetOf<FileInfo>()
        val matched = mutableSetOf<FileInfo>()
        if (selected != null) {
            filtered.addAll(selected)
        }
        if (selected.isNullOrEmpty()) {
            owner.showApps(matched)
        } else {
            if (!query.isNullOrEmpty()) {
                // Both sides use the same locale, so a query "Ma" matches the name "Gmail".
                val prefix = query.lowercase(Locale.CHINA)
                for (info in selected) {
                    val appName = info.name.lowercase(Locale.CHINA)
                    if (appName.contains(prefix)) {
                        matched.add(info)
                    }
                }
                owner.showApps(matched)
            } else if (owner.selectionState.checkedState.value?.get(5) == true) {
                owner.sortAppSet(filtered, o00Ooo0o.oo0OoOOo(byteArrayOf(), 63))
                owner.showApps(filtered)
            } else {
                owner.sortAppSet(filtered, o00Ooo0o.oo0OoOOo(byteArrayOf(), 202))
                owner.showApps(filtered)
            }
        }
    }
}
