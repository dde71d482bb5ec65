/*
 * Filters the fragment's selected apps each time the search query changes and hands the result to
 * FrequentAppsFragment.submitApps. Matching is a case-insensitive substring test on each app's
 * name, and every path submits exactly one collection.
 */
package app.cleanup.appmanager.size

import androidx.lifecycle.Observer
import app.model.file.FileInfo
import java.util.LinkedHashSet
import java.util.Locale

class SearchObserver<T>(
    private val fragment: FrequentAppsFragment,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        val apps = FrequentAppsFragment.getViewModel(fragment).selections.value

        // LinkedHashSet keeps the matching apps in the order they appear in the selections.
        val filteredList: MutableSet<FileInfo> = LinkedHashSet()
        // With no selections, the empty set is submitted so the shown list is cleared.
        if (apps == null || apps.isEmpty()) {
            FrequentAppsFragment.submitApps(fragment, filteredList)
            return
        }

        // A null or empty query shows all selected apps unfiltered.
        if (value == null || value.isEmpty()) {
            FrequentAppsFragment.submitApps(fragment, apps)
            return
        }

        for (app in apps) {
            // Both sides are lowercased with Locale.CHINA, so the query "Ca" matches the name
            // "Calendar"; the !! asserts that app and name are non-null.
            if (app!!.name!!.lowercase(Locale.CHINA).contains(value.lowercase(Locale.CHINA))) {
                filteredList.add(app)
            }
        }

        FrequentAppsFragment.submitApps(fragment, filteredList)
    }
}
