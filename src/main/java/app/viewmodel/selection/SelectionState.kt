/*
 * Keeps selection state for a list of installed apps, with checked positions, total, title and
 * enabled flags held in observable holders. Construction fills selections right away with one
 * FileInfo for each installed app that is not a system app and not this app. Checking a row writes
 * into a plain map, then republishes that map.
 */
package app.viewmodel.selection

import app.livedata.GoldLiveData
import androidx.lifecycle.ViewModel
import android.content.pm.ApplicationInfo
import app.di.AppGraph
import java.io.File
import app.cleanup.ui.widget.AppManagerAdapter
import app.model.file.FileInfo
import java.math.BigDecimal

/**
 *选择
 */
class SelectionState : ViewModel() {
    /**
     * 可选择的项
     */
    var items = mutableMapOf<Int, AppManagerAdapter>()

    /**
     * 勾选的项
     */
    val checkedItems = mutableMapOf<Int, Boolean>()
    /**
     * Receives the checkedItems map itself, not a copy, on every update.
     */
    var checkedState = GoldLiveData(mutableMapOf<Int, Boolean>())

    /**
     * 总计
     */
    @JvmField
    var total = GoldLiveData(BigDecimal(0L))
    /**
     * 标题
     */
    var title = GoldLiveData("")

    /**
     * 标记已设置的状态
     */
    val flags = mutableMapOf<String, Boolean>()

    /**
     * 已选择的对象
     */
    @JvmField
    var selections = GoldLiveData(mutableSetOf<FileInfo>())

    /**
     * 是否启用
     */
    var enabled = GoldLiveData(false)
    var label = GoldLiveData("")

    init {
        loadApps()
    }

    /** Fills [selections] with the user apps installed: package, label, icon, install time and apk. */
    fun loadApps() {
        val context = AppGraph.baseAppComponent.context()
        val pm = context.packageManager
        val apps = mutableSetOf<FileInfo>()
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            // Skips this app's own package and any package flagged as a system app.
            if (info.packageName == context.packageName || app.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
            val apk = app.sourceDir ?: ""
            // firstInstallTime fills both dateAdded and duration; a missing sourceDir gives an
            // empty path and a size of 0.
            apps += FileInfo(info.packageName, app.loadLabel(pm).toString(), app.loadIcon(pm), "", info.firstInstallTime,
                info.firstInstallTime, File(apk).length(), apk, true, null)
        }
        // Replaces the whole set, so a reload drops earlier entries.
        selections.value = apps
    }

    fun setItemChecked(position: Int, checked: Boolean) {
        checkedItems[position] = checked
        checkedState.value = checkedItems
    }
}
