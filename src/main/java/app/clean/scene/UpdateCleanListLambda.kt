/*
 * Resets the SelectionViewModel's selection, sums each BatchConfig timestamp into both start and
 * end, copies the list in, then republishes the selection through selections.
 */
package app.clean.scene

import app.config.model2.BatchConfig
import app.gallery.model.SelectionViewModel

/**
 * 用新列表重建选中数据，累计大小后通知观察者刷新。
 */
class UpdateCleanListLambda(val owner: CleanResultObserver<*>) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val entries = data as ArrayList<BatchConfig>
        val model = owner.fragment.mModel as SelectionViewModel
        model.selection.apply {
            this.entries = arrayListOf()
            start = 0
            end = 0
        }
        // Example: timestamps 3 and 5 give start = end = 8.
        entries.forEach {
            model.selection.end += it.timestamp
            model.selection.start += it.timestamp
        }
        model.selection.entries?.clear()
        model.selection.entries?.addAll(entries)
        model.selections.update(model.selection)
    }
}

/** The selection's LiveData takes its new value. */
internal fun <T> androidx.lifecycle.MutableLiveData<T>.update(value: T) {
    // LiveData's value setter must run on the main thread.
    this.value = value
}
