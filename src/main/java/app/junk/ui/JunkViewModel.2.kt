package app.junk.ui

import app.screen.model.DownloadBatch
import app.screen.model.MediaItem
import app.junk.scan.JunkCleaner
import app.main.data.scan.JunkCleanerBuilder
import app.listing.store.ActionStore
import app.media.scan.InstalledAppsScanWorker
import app.media.scan.LightAppsScanWorker

internal class JunkViewModel : ArchViewModel2() {

    suspend fun buildSections(): Boolean {
        val arrMediaItems: MutableList<MediaItem> = mutableListOf<MediaItem>()
        var menuRes1 = DownloadBatch()
        var menuRes2 = DownloadBatch()

        ActionStore.instance().execute(
            JunkCleaner(
                JunkCleanerBuilder().apply {
                    setLimit(1)
                    setCleaners(arrayListOf(LightAppsScanWorker()))
                    extra = null
                },
            ),
        ) { menuRes1 = it }

        ActionStore.instance().execute(
            JunkCleaner(
                JunkCleanerBuilder().apply {
                    setLimit(16)
                    setCleaners(arrayListOf(InstalledAppsScanWorker()))
                    extra = null
                },
            ),
        ) { menuRes2 = it }

        menuRes1.entries?.forEach { menuRes ->
            menuRes.children?.let { arrMediaItems.addAll(it) }
        }

        menuRes2.entries?.forEach { menuRes ->
            menuRes.children?.let { arrMediaItems.addAll(it) }
        }

        setItems(arrMediaItems)
        return true
    }
}
