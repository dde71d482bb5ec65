/*
 * Starts a cleaning scene for the fragment's current clean type. It first reports an event
 * carrying a page label chosen from the clean type. It then clears the fragment's selected file
 * list. If the model has selected categories, it copies their paths into that list and builds one
 * named task per category. For clean type 2 it registers and starts a WechatCacheCleanScenes under
 * id 100, and for type 4 a QQCacheCleanScenes under id 101. Any other clean type starts nothing,
 * though the event is still sent and the list is still cleared.
 */
package app.clean.scene

import app.scenes.landing2.QQCacheCleanScenes
import app.scenes.landing2.WechatCacheCleanScenes
import app.cache.model.NamedAction
import app.clean.scene.RetryAction as CleanTaskCallback
import app.config.model2.BatchConfig
import app.gallery.model.SelectionViewModel
import androidx.lifecycle.MutableLiveData
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as EncryptedCalls
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.codec.StringDecoder
import java.util.ArrayList

class CleanScenesLauncher(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        val mode: Int = fragment.cleanType
        // This is the same mapping the item navigator uses. Clean type 2, type 4 and all other
        // types each give a different label.
        val pageLabel: String = if (mode != 2) {
            if (mode != 4) {
                StringDecoder.decode(byteArrayOf(), 42)
            } else {
                StringDecoder.decode(byteArrayOf(), 140)
            }
        } else {
            Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
        }
        // The label goes into the parameters when they are created and is also stored again under
        // a second key before the event is tracked.
        val params = EncryptedCalls.createParams(byteArrayOf(), 53, pageLabel)
        params.put(
            StringDecoder.decode(byteArrayOf(), 169),
            pageLabel
        )
        val tracker = EventDispatcher.instance
        EncryptedCalls.trackEvent(byteArrayOf(), 140, tracker, params)
        // The list is cleared before refilling, so it holds only the current selection's paths.
        // With an empty or null selection it stays empty.
        fragment.selectedFiles.clear()

        // Each read of selectedItems wraps a fresh snapshot of selection.entries. A null entries
        // value therefore counts as empty and skips every scene.
        val selectedItems = fragment.mModel.selectedItems.value
        if (!selectedItems.isNullOrEmpty()) {
            // Register the clean scenes matching the current type, then start it
            when (fragment.cleanType) {
                2 -> {
                    val tasks = ArrayList<NamedAction>()
                    // The selection is read again here, and a category with null paths throws.
                    fragment.mModel.selectedItems.value?.forEach { category ->
                        fragment.selectedFiles.addAll(category.paths!!)
                        tasks.add(NamedAction(category.name, DelayedResultLambda(null)))
                    }
                    // Tasks must be assigned before the scene is added and started.
                    val activity = WechatCacheCleanScenes(RefreshAction(fragment))
                    activity.tasks = tasks
                    // The id passed to addScenes must match the one given to startScenes, or the
                    // registered scene is not the one started.
                    ScenesManager.getInstance()
                        .addScenes(100, activity)
                    ScenesManager.getInstance()
                        .startScenes(
                            fragment.requireActivity(),
                            100
                        )
                }
                4 -> {
                    val tasks = ArrayList<NamedAction>()
                    fragment.mModel.selectedItems.value?.forEach { category ->
                        fragment.selectedFiles.addAll(category.paths!!)
                        // Unlike type 2, a null category title becomes an empty task name here.
                        tasks.add(NamedAction(category.name ?: "", DelayedCompleteLambda(null)))
                    }
                    val activity = QQCacheCleanScenes(
                        CleanTaskCallback(fragment)
                    )
                    activity.tasks = tasks
                    ScenesManager.getInstance()
                        .addScenes(101, activity)
                    ScenesManager.getInstance()
                        .startScenes(
                            fragment.requireActivity(),
                            101
                        )
                }
            }
        }
    }
}

/** The checked categories: the entries of the model's selection. */
private val SelectionViewModel.selectedItems get() = MutableLiveData(selection.entries?.toList())
/** A category's files and title under the names the clean reads them by. */
private val BatchConfig.paths get() = items
private val BatchConfig.name get() = title
