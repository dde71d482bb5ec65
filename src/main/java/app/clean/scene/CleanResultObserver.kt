/*
 * Binds each new Rule to the fragment's header, then walks the entries of its batch. A type-1
 * entry is graded by size. A Perfect grade logs an event and shows the placeholder view. Any other
 * grade rebuilds the detail list from the entry's children, grouped by parentId into one
 * BatchConfig per group with the summed size, then submits it, invokes DetailListCallback and
 * refreshes the adapter. Entries of other types go to the detail helper's row of that type, and
 * the `type` and `batch` extensions at the bottom read limit and filter.
 */
package app.clean.scene

import app.util.codec.StringDecoder
import androidx.lifecycle.Observer
import android.view.View
import app.config.model2.BatchConfig
import app.config.model2.groupFourTitle
import app.config.model2.groupOneTitle
import app.config.model2.otherGroupTitle
import app.screen.model.MediaItem
import app.screen.model.Rule
import app.track.EventReporter
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ViewHelper
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import app.clean.scene.UpdateCleanListLambda as DetailListCallback

/**
 * Binds new page data to the header and refills the detail list of the clean page.
 */
class CleanResultObserver<T>(val fragment: TxCleanFragment): Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast throws ClassCastException on null or on any value that is not a Rule, so the
        // observed data must always be a Rule.
        val pageData = value as Rule
        val header = fragment.headerHelper
        header.bind(header.context, pageData)
        // With no batch the header is still bound, but the detail list is left as it was.
        val data = pageData.batch ?: return
        data.entries?.forEach { entry ->
            if (entry.type == 1) {
                val cleaner = fragment.detailHelper
                val onListUpdated = DetailListCallback(this)
                // Below 1024000 bytes the entry grades as Perfect, below 50 MB as Health
                val size = entry.size
                // Example: a size of 2,000,000 is not below 1,024,000 but is below 52,428,800, so
                // it grades Health and takes the list branch.
                val sizeGrade = if (size < 1024000L) TxUiHelper.GRADE.Perfect
                else if (size < 52428800L) TxUiHelper.GRADE.Health
                else TxUiHelper.GRADE.Warn
                if (sizeGrade == TxUiHelper.GRADE.Perfect) {
                    val containerType = cleaner.containerType
                    EventReporter.instance.logEvent(
                        Base64KeyDecoder.decrypt2(byteArrayOf(), 81),
                        when (containerType) {
                            2 -> Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
                            4 -> StringDecoder.decode(byteArrayOf(), 140)
                            else -> StringDecoder.decode(byteArrayOf(), 42)
                        }
                    )
                    ViewHelper.setVisibility(byteArrayOf(), 89, cleaner.binding.container, 8)
                    cleaner.binding.view.visibility = View.VISIBLE
                } else {
                    ViewHelper.setVisibility(byteArrayOf(), 243, cleaner.binding.container, 0)
                    cleaner.binding.view.visibility = View.GONE
                    // Clearing first makes each new value replace the list rather than add groups
                    // after those built from an earlier value.
                    cleaner.items.clear()
                    val group =
                        entry.children
                    val groupedList = group?.groupBy(MediaItem::parentId)
                    if (groupedList != null) {
                        for ((id, list) in groupedList) {
                            // The !! throws if any child has a null parentId.
                            val title = when (id!!) {
                                1 -> cleaner.textConfig?.groupOneTitle
                                4 -> cleaner.textConfig?.groupFourTitle
                                else -> cleaner.textConfig?.otherGroupTitle
                            }
                            val children = ArrayList<MediaItem>()
                            var totalSize = 0L
                            for (item in list) {
                                // Example: children of 300 and 700 bytes under parentId 4 give one
                                // row titled groupFourTitle with size 1000; a missing title
                                // becomes an empty string.
                                totalSize += item.size
                                children.add(item)
                            }
                            cleaner.items += BatchConfig(false, title ?: "", totalSize, children, 1)
                        }
                    }
                    val result = cleaner.detailAdapter.apply {
                        submit(cleaner.items)
                    }
                    onListUpdated.invoke(cleaner.items)
                    result.notifyDataSetChanged()
                }
            } else {
                fragment.detailHelper.bindEntry(entry.type!!, entry)
            }
        }
    }
}

/** The page reads the scan rule's status as `type` and its batch as `batch`. */
private val Rule.type: Int get() = limit
private val Rule.batch get() = filter

/** The detail list shows an entry of another type on its row of that type. */
private fun app.scan.header.listener.CleanupJunkContainer.bindEntry(type: Int, entry: app.screen.model.MenuItem) =
    updateItemsByType(type, entry)
