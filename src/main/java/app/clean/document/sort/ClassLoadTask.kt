/*
 * Copies the current selection and hands it to a new remove manager on the fragment. When the
 * manager delivers a record to LoadCallback, the copied list is walked by removeMediaInBackground
 * inside a coroutine started by ScopeHelper. Any exception during this setup is caught and
 * ignored, so nothing is enqueued in that case.
 */
package app.clean.document.sort

import app.clean.action.GalleryRemoveManager
import app.selection.SelectionStore
import app.http.cookie.Record
import app.screen.model.MediaItem
import app.screen.model.ValueConsumer
import app.prefs.ScopeHelper
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class ClassLoadTask(val fragment: VideoCleanFragment) : Runnable {
    override fun run() {
        try {
            // The copy is a separate ArrayList, so later adds or removals in SelectionStore do not
            // change the list handed to the manager.
            val list = ArrayList<MediaItem>()
            list.addAll(SelectionStore.instance.selectedItems)
            // A fresh manager replaces whatever manager the fragment held before this run.
            fragment.removeManager = GalleryRemoveManager()
            fragment.removeManager?.enqueue(
                fragment.requireActivity(), list,
                LoadCallback<Any>(this, list)
            )
        } catch (unused: Exception) {
        }
    }

    class LoadCallback<T>(val task: ClassLoadTask, val list: List<MediaItem>) : ValueConsumer<Record> {
        val fragment get() = task.fragment

        override fun accept(record: Record) {
            // the coroutine walks the selected items through this shared iterator
            val iteratorRef = Ref.ObjectRef<Iterator<MediaItem>>()
            iteratorRef.element = list.iterator()
            ScopeHelper.launch { removeMediaInBackground(this, iteratorRef.element, record) }
        }
    }
}
