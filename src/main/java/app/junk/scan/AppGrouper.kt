/*
 * Groups scan records into an insertion-ordered map keyed by each record's cleaned title, where
 * every group opens with a synthetic header record for that app built from the first record's
 * title and label and the path from StorageHelper.buildAppPath. Records whose picked message
 * equals that path, ignoring case, are left out of their group. Each listed package not already a
 * key then gets a group holding only a header, labelled through PackageManager.
 */
package app.junk.scan

import android.content.pm.PackageManager
import app.api.messages.MessageUtils
import app.catalog.model.RecordDetail
import app.di.AppGraph
import app.prefs.StorageHelper
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as TextCodec
import java.util.concurrent.atomic.AtomicBoolean

object AppGrouper {

    private val enabledFlag = AtomicBoolean(true)
    private val disabledFlag = AtomicBoolean(false)
    private val text = StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 230)

    @JvmStatic
    fun groupByPackage(packages: List<String>, records: List<RecordDetail>): Map<String, List<RecordDetail>> {
        // Record groups come first in order of first appearance, followed by package-only groups
        // in list order.
        val groupedMap = LinkedHashMap<String, MutableList<RecordDetail>>()

        for (record in records) {
            val appName = cleanName(record)
            // A new group starts with an entry for the app itself
            val group = groupedMap.getOrPut(appName) {
                val name = cleanName(record)
                mutableListOf(
                    RecordDetail(
                        0, name,
                        record.label, 1, 0,
                        StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 105),
                        StorageHelper.buildAppPath(name), "", 1
                    )
                )
            }

            val baseDir = StorageHelper.buildAppPath(cleanName(record))
            // A null message keeps the record in its group.
            val message = MessageUtils.pickMessage(record)

            // Leave out records whose message matches the app's path
            if (message == null || !message.equals(baseDir, true)) {
                group.add(record)
            }
        }

        for (pkg in packages) {
            // A package already grouped from records gets no second header, and a package listed
            // twice is added only once.
            if (groupedMap.containsKey(pkg)) continue

            val appName = getAppNameForPackage(pkg)
            val entry = mutableListOf(
                RecordDetail(
                    0, pkg, appName, 1, 0,
                    StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 87),
                    StorageHelper.buildAppPath(pkg), "", 1
                )
            )
            groupedMap[pkg] = entry
        }

        return groupedMap
    }

    @JvmStatic
    fun cleanName(record: RecordDetail): String {
        val name = record.title
        // Null, empty or sentinel titles all map to "", so such records share one group keyed by
        // "".
        if (name == null || name.isEmpty()) return ""
        if (name == TextCodec.decode(byteArrayOf(), 24)) return ""
        return name
    }

    private fun getAppNameForPackage(packageName: String): String {
        val ctx = AppGraph.baseAppComponent.context()
        // A package that is not installed yields an empty label instead of failing the grouping.
        return try {
            val pm = ctx.packageManager
            val info = pm.getPackageInfo(packageName, 0)
            info.applicationInfo!!.loadLabel(pm).toString()
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
            ""
        }
    }
}
