/*
 * Removes from the current group, on the main dispatcher, every media item whose owner summary
 * matches the given record, then hides the fragment's loading indicator.
 */
package app.clean.document.sort

import app.http.cookie.Record
import app.clean.document.sort.ClassLoadTask.LoadCallback
import app.model.value.TypedRef
import app.screen.model.MediaItem
import app.selection.SelectionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun removeMediaInBackground(owner: LoadCallback<*>, iterator: Iterator<MediaItem>, media: Record?) = withContext(Dispatchers.Main) {
    while (iterator.hasNext()) {
        val next = iterator.next()
        // A null record matches nothing, so the loop only drains the iterator; when a record is
        // given, each item's owner must be non-null.
        if (media != null && next.owner!!.summary == media.summary) {
            val folderStorage = owner.fragment.model.currentGroup
            // Subtracts the item's size from the group id; currentGroup and its id must be
            // non-null on a match, or a NullPointerException is thrown.
            folderStorage?.id = folderStorage?.id!! - next.size
            (folderStorage?.children as MutableList<MediaItem>).remove(next)
            owner.fragment.model.groupStore.updateGroup(folderStorage)
            SelectionStore.instance.remove(next)
            // Posts one event for each removed item, carrying 2 and the updated group.
            EventBus.getDefault().post(TypedRef(2, owner.fragment.model.currentGroup!!))
        }
    }
    // Runs after the loop, whether or not any item matched.
    owner.fragment.hideLoading()
}
