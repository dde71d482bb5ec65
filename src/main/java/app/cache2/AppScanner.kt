/*
 * Walks a stored document tree to find folders that belong to each package key in data, and
 * reports one MenuItem per package. loadApps reads two stored URIs, lists the tree root and calls
 * scanDocuments on each package folder. scanDocuments recurses toward record folders and turns
 * each matched folder into a UriGrant, filled in by collectSizes, then passes it to a
 * ListCollector that shares the grants list. loadApps then matches grants back to records by key
 * and emits the results. The cancelled and running flags from BaseInterceptor decide whether a run
 * starts and how long the per-package loop continues.
 */
package app.cache2

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.content.Context
import android.provider.DocumentsContract
import app.api.messages.MessageUtils
import app.di.AppGraph
import app.catalog.model.RecordDetail
import app.screen.model.MenuItem
import app.storage2.UriGrant
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as BuilderStrings
import util.functions.ThrowingConsumer
import core.documents.DocumentTree
import core.documents.TreeEntry
import core.documents.listEntries
import core.documents.treeUri
import app.cache2.ListCollector as AdLoader
import app.util.codec.StringDecoder as DA

class AppScanner : BaseInterceptor() {
    override fun loadApps(
        data: Map<String, List<RecordDetail>>,
        index: Int,
        callback: ThrowingConsumer<MenuItem>
    ) {
        // A pending cancel is consumed here, so this run returns without any callback and the next
        // call starts normally.
        if (cancelled.getAndSet(false)) return
        running.set(true)
        val context = AppGraph.baseAppComponent.context()
        val prefs = context.getSharedPreferences(DA.String(byteArrayOf(), 6), Context.MODE_PRIVATE)
        val rawUri = prefs.getString(StringDecoder.decode(byteArrayOf(), 135), "") ?: ""
        // With no stored value the scan ends before any MenuItem is emitted.
        if (rawUri.isEmpty()) return
        val prefs2 = AppGraph.baseAppComponent.context()
            .getSharedPreferences(DA.String(byteArrayOf(), 39), Context.MODE_PRIVATE)
        val treeUri = Uri.parse(prefs2.getString(DA.String(byteArrayOf(), 169), ""))
        val grants = ArrayList<UriGrant>()
        val rootTree = DocumentTree.fromUri(context, treeUri) as TreeEntry
        // A root without a tree URI also ends the run with no callback.
        val uri = rootTree.treeUri ?: return
        // The collector gets the same grants list that the second loop searches by key, so
        // scanning must finish before that loop runs.
        val callback2: ThrowingConsumer<UriGrant> = AdLoader(this, context, data, grants)
        for (child in DocumentTree.fromUri(context, uri).listEntries()) {
            if (!child.isDirectory()) continue
            val folderName = DocumentsContract.getDocumentId(child.uri)
            // Only the first package key whose prefixed path equals the folder's document id is
            // scanned for that folder.
            val matching = data.keys.find {
                folderName == DA.String(byteArrayOf(), 157) + "/" + it
            }
            if (matching != null) {
                scanDocuments(context, child.uri, data[matching]!!, callback2)
            }
        }
        for ((pkg, records) in data) {
            if (!running.get()) break
            val items = ArrayList<app.screen.model.MediaItem>()
            var totalSize = 0L
            var label = ""
            // The label comes from the first record with a non-null label; null labels leave it
            // empty so the next record is tried.
            for (record in records) {
                if (label.isEmpty()) label = record.label ?: ""
                val scannerName = MessageUtils.pickMessage(record)
                if (scannerName.isNullOrEmpty()) continue
                val expectedKey = BuilderStrings(byteArrayOf(), 105, StringBuilder(), scannerName)
                // Grants are keyed by document id in scanDocuments, so expectedKey must be built
                // the same way for a match.
                val grant = grants.find { it.key == expectedKey }
                // Only grants with a positive modifiedAt count, and that value goes both to
                // buildResult and into totalSize.
                if (grant != null && grant.modifiedAt > 0) {
                    items.add(buildResult(pkg, record, scannerName, grant.modifiedAt, index, grant.uri))
                    totalSize += grant.modifiedAt
                }
            }
            val appContext = AppGraph.baseAppComponent.context()
            var icon: Drawable? = null
            try {
                // An uninstalled package throws NameNotFoundException, which leaves icon null but
                // still emits the item.
                val appInfo = appContext.packageManager.getPackageInfo(pkg, 0).applicationInfo!!
                icon = appInfo.loadIcon(appContext.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {}
            // Each package yields one MenuItem, even when no record matched and items is empty.
            callback.accept(MenuItem(null, label, pkg, icon, totalSize, null, items, index))
        }
    }

    /**
     * Searches depth-first below uri, reporting each folder whose document id equals a record's
     * prefixed path, and recurses only along partial matches.
     */
    fun scanDocuments(
        context: Context,
        uri: Uri,
        records: List<RecordDetail>,
        callback: ThrowingConsumer<UriGrant>
    ) {
        val tree = DocumentTree.fromUri(context, uri)
        for (child in tree.listEntries()) {
            if (!child.isDirectory()) continue
            val docId = DocumentsContract.getDocumentId(child.uri)
            // Exact match: the folder itself is a record's folder, so it is reported and not
            // descended further.
            val matched = records.any {
                return@any docId == DA.String(byteArrayOf(), 67) + MessageUtils.pickMessage(it)
            }
            if (matched) {
                val grant = DocumentTree.fromUri(context, child.uri).let { dir ->
                    UriGrant().apply {
                        key = docId
                        name = dir.name
                        createdAt = dir.lastModified()
                        mimeType = dir.type
                        this.uri = (dir as TreeEntry).treeUri
                    }
                }
                // Sizes are gathered into the grant before it is handed on, so the consumer sees
                // complete totals.
                collectSizes(context, child.uri, TotalSizeCollector(grant))
                callback.accept(grant)
            } else {
                // Descend only into folders that lie on the path to a record's folder
                val nearMatch = records.any {
                    val scannerPrefix = DA.String(byteArrayOf(), 15)
                    (scannerPrefix + MessageUtils.pickMessage(it)).startsWith(docId)
                }
                if (nearMatch) {
                    scanDocuments(context, child.uri, records, callback)
                }
            }
        }
    }

    /**
     * Sends the length of every file below uri to callback, recursing into each non-file child.
     */
    fun collectSizes(
        context: Context,
        uri: Uri,
        callback: ThrowingConsumer<Long>
    ) {
        val children = DocumentTree.fromUri(context, uri).listEntries()
        // Folders with more than 20 subfolders are skipped
        if (children.count { it.isDirectory() } > 20) return
        // When the directory limit is exceeded, files at this level are not reported either.
        for (child in children) {
            if (child.isFile()) callback.accept(child.length())
            else collectSizes(context, child.uri, callback)
        }
    }

    companion object {
        init {
            // Runs one decode when the companion object is initialized, discarding the result.
            DA.String(byteArrayOf(), 167)
        }
    }
}
