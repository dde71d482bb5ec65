/*
 * Runs on the main thread and walks the shared iterator. Each item whose owner's summary equals
 * the removed record's is taken out of the model: its size is subtracted from id, it is removed
 * from children, and the model is saved. It is also cleared from the selection, and a TypedRef
 * event is posted. The loading indicator is hidden once the iterator is exhausted.
 */
package app.clean.document.sort

import app.http.cookie.Record
import app.clean.document.sort.ScanResultLoader.LoadCallback
import app.model.value.TypedRef
import app.screen.model.MediaItem
import app.selection.SelectionStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RemoveMediaCoroutine(
    private val owner: LoadCallback,
    private val iterator: Ref.ObjectRef<Iterator<MediaItem>>, private val removed: Record?,
) : suspend () -> Unit {

    override suspend fun invoke() = run()

    suspend fun run() = withContext(Dispatchers.Main) {
            while (iterator.element.hasNext()) {
                val curr = iterator.element.next()
                // When removed is null, the loop still drains the iterator but changes nothing.
                if (removed == null) continue
                // Every visited item must have an owner, or the !! throws.
                val record = curr.owner!!
                if (record.summary == removed.summary) {
                    val model0 = ImgCleanFragment.modelOf(owner.fragment.stateHolder).model
                    if (model0 != null) {
                        // For example, id 500 and an item of size 120 leave 380.
                        model0.id -= curr.size
                    }
                    (model0?.children as MutableList<MediaItem>).remove(curr)
                    // 保存状态
                    ImgCleanFragment.modelOf(owner.fragment.stateHolder).store.save(model0)

                    // Clearing the item from the shared selection keeps a removed item from still
                    // counting as selected.
                    SelectionStore.getInstance().remove(curr)
                    EventBus.getDefault().post(
                        TypedRef(
                            2,
                            ImgCleanFragment.modelOf(owner.fragment.stateHolder).model!!
                        )
                    )


                }
            }
            // Runs after the loop, whether or not any item matched.
            owner.fragment.stateHolder.hideLoading()
        }
}
