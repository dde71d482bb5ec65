/*
 * Filters the owner's current selection each time the search query changes and passes the result
 * to owner.loaded. An empty query passes the whole selection, after countText gets a label chosen
 * by checkedState index 3. Otherwise only items whose name contains the query, compared in
 * lowercase, are kept.
 */
package app.cleanup.appmanager.size

import androidx.lifecycle.Observer
import app.model.file.FileInfo
import app.cleanup.appmanager.size.AppSizeFragment as FetchConfigBlock
import java.util.LinkedHashSet
import java.util.Locale
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class SearchChangeListener<T>(@JvmField val owner: FetchConfigBlock) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val query = value as String?
        val selected: Set<FileInfo>? = owner.getState().selections.value
        // LinkedHashSet keeps the selection's iteration order in the loaded result.
        val mediaSet: MutableSet<FileInfo> = LinkedHashSet<FileInfo>()
        val mediaSet2: MutableSet<FileInfo> = LinkedHashSet<FileInfo>()
        if (selected != null) {
            mediaSet.addAll(selected)
        }
        // A null or empty selection yields an empty set even when there is a query, because the
        // query is never read.
        if (selected == null || selected.isEmpty()) {
            owner.loaded(mediaSet2)
            return
        }
        if (query == null || query.length == 0) {
            val values = owner.getState().checkedState.value
            // A null checkedState list counts as unchecked, so the second label is picked.
            if (values?.get(3) == true) {
                owner.countText(mediaSet, Base64KeyDecoder.decrypt2(byteArrayOf(), 109))
            } else {
                owner.countText(mediaSet, StringDecoder.decode(byteArrayOf(), 41))
            }
            owner.loaded(mediaSet)
        } else {
            // Keep the selected items whose name contains the query, ignoring case.
            for (item in selected) {
                val name = item.name
                val locale = Locale.CHINA
                val lowerName = name.lowercase(locale)
                val queryLocale = Locale.CHINA
                val lowerQuery = query.lowercase(queryLocale)
                if (lowerName.contains(lowerQuery)) {
                    mediaSet2.add(item)
                }
            }
            owner.loaded(mediaSet2)
        }
    }
}
