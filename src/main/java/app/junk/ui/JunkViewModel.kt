/*
 * Holds the scanned junk items and their total size, and publishes that total through LiveData.
 * scanJunk runs two JunkCleaner scans through ActionStore.execute, merges the children of their
 * entries, and passes the result to setItems. setItems sums the sizes and posts the total.
 * buildSections returns an ActionGroup whose actions read items only when they run, so they see
 * whatever setItems stored last.
 */
package app.junk.ui

import androidx.lifecycle.MutableLiveData
import app.base.mvvm.UiEventViewModel
import app.cache.model.ActionGroup
import app.cache.model.NamedAction
import app.listing.store.ActionStore
import app.junk.scan.JunkCleaner
import app.junk.scan.JunkCleaner.Builder as JunkCleanerBuilder
import app.media.scan.InstalledAppsScanWorker
import app.media.scan.LightAppsScanWorker
import app.screen.model.DownloadBatch
import app.screen.model.MediaItem
import app.core.log.Logs
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlinx.coroutines.delay

class JunkViewModel : UiEventViewModel() {
    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 173)
        /**
         * Keeps the items whose parentId equals fileType, in list order. It reads viewModel.items
         * at call time and returns an empty list when items is null or nothing matches.
         */
        private fun filterItemsByType(viewModel: JunkViewModel, fileType: Int): List<MediaItem> {
            val items = mutableListOf<MediaItem>()
            val dataSource = viewModel.items
            dataSource?.forEach {
                if (fileType == it.parentId) {
                    items.add(it)
                }
            }
            return items
        }
    }

    /**
     * Each setItems call resets this to zero and rebuilds it from the new list.
     */
    var totalSize = 0.toLong()
    val totalSizeLiveData = MutableLiveData<Long>()
    /**
     * Exposes the same LiveData object, so observers of either property get the same posted
     * totals.
     */
    val junkSize get() = totalSizeLiveData

    @JvmField
    var items: List<MediaItem>? = null

    fun buildSections(): ActionGroup {
        val actions = mutableListOf<NamedAction>()
        // A null or empty list adds a leading action that only returns true. The three type
        // sections below are added in every case.
        if (items.isNullOrEmpty()) {
            actions.add(NamedAction(Base64KeyDecoder.decrypt2(byteArrayOf(), 191)) {
                true
            })
        }

        // Each section waits briefly, then hands the items of its type to the store
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 239)) {
            // Section types are 1, 4 and 0. Each section sends its filtered items to appendTo with
            // the same first argument, 1.
            delay(700)
            val items = filterItemsByType(this, 1)
            ActionStore.instance.appendTo(1, items)
            true
        })
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 109)) {
            delay(700)
            val items = filterItemsByType(this, 4)
            ActionStore.instance.appendTo(1, items)
            true
        })
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 139)) {
            delay(700)
            val items = filterItemsByType(this, 0)
            ActionStore.instance.appendTo(1, items)
            true
        })
        return ActionGroup(StringDecoder.decode(byteArrayOf(), 154), "", actions)
    }

    /**
     * Each call builds a new group with new actions.
     */
    fun obtainScanTask(): ActionGroup = buildSections()

    /** The scanned junk as the clean scene gets it from the junk detail (a list of [MediaItem]). */
    fun setAppList(list: List<*>?) = setItems(list?.filterIsInstance<MediaItem>())

    /**
     * A null list clears items and posts 0. For sizes 100 and 250, the log shows running totals of
     * 100 and then 350, and 350 is posted.
     */
    fun setItems(items: List<MediaItem>?) {
        this.items = items
        totalSize = 0.toLong();
        items?.forEach {
            totalSize += it.size
            Logs.logInfo(
                StringDecoder.decode(byteArrayOf(), 1),
                StringDecoder.decode(byteArrayOf(), 47) + totalSize + StringDecoder.decode(byteArrayOf(), 141) + it.size
            )
        }

        // Posts one value after the sum is complete, instead of once per item.
        totalSizeLiveData.postValue(totalSize)
    }

    /** Scans the apps' junk (light rules under limit 1, installed apps under 16) into [items]. */
    suspend fun scanJunk(): Boolean {
        val arrMediaItems: MutableList<MediaItem> = mutableListOf<MediaItem>()
        // These batches are read below unless the execute callbacks have replaced them by then.
        var menuRes1 = DownloadBatch()
        var menuRes2 = DownloadBatch()

        ActionStore.instance.execute(
            JunkCleaner(
                JunkCleanerBuilder().apply {
                    setLimit(1)
                    setCleaners(arrayListOf(LightAppsScanWorker()))
                    listener = null
                },
            ),
        ) { menuRes1 = it }

        ActionStore.instance.execute(
            JunkCleaner(
                JunkCleanerBuilder().apply {
                    setLimit(16)
                    setCleaners(arrayListOf(InstalledAppsScanWorker()))
                    listener = null
                },
            ),
        ) { menuRes2 = it }

        // Entries with null children are skipped. Items from the light-app scan come before those
        // from the installed-app scan.
        menuRes1.entries?.forEach { menuRes ->
            menuRes.children?.let { arrMediaItems.addAll(it) }
        }

        menuRes2.entries?.forEach { menuRes ->
            menuRes.children?.let { arrMediaItems.addAll(it) }
        }

        // Replaces any earlier items. The method returns true whatever the scans found.
        setItems(arrMediaItems)
        return true
    }
}
