/*
 * Submits a RecycledItemRemoveTask for the preview's current page and then refreshes shared
 * selection and UI state. Inside a GlobalScope coroutine, the page becomes a RecycledJobHolder
 * whose job is wrapped in a Holder and then the task, which goes to a newly created TaskQueue.
 * Back on the main thread, the page is removed from the VideoSelection singleton,
 * RefreshEvent(true) is posted over EventBus, and the item sheet is shown.
 */
package app.gallery.ui

import android.view.View
import app.gallery.ui.event.RefreshEvent
import app.video.selection.VideoSelection
import app.video.selection.TaskQueue
import app.video.selection.Readiness.Holder
import app.gallery.job.recycled.RecycledItemRemoveTask
import app.gallery.job.recycled.RecycledJobHolder
import app.util.codec.StringDecoder as StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.gallery.preview.PreviewActivity

class PreviewClickListener(val viewModel: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Submits the task in the background, then updates the screen on the main thread
        val page = viewModel.items[viewModel.currentPosition]
        GlobalScope.launch {
            val TaskQueueAndroid = TaskQueue
            val TaskQueueAndroid2 = TaskQueue()
            val RecycledJobHolderAndroid =
                RecycledJobHolder(page)
            val JobAndroid = RecycledJobHolderAndroid.job
            val HolderAndroid = Holder(JobAndroid)
            val TaskAndroid = RecycledItemRemoveTask(HolderAndroid)
            TaskQueueAndroid2.submit(TaskAndroid)
            withContext(Dispatchers.Main) {
                val PageAndroid = page
                val QueueCompanionAndroid = VideoSelection.instance
                QueueCompanionAndroid.remove(PageAndroid)
                EventBus.getDefault().post(RefreshEvent(true))
                // Both callbacks passed to the sheet are empty, so its actions trigger nothing
                // from here.
                viewModel.showItemSheet(
                    StringCipher.decode(byteArrayOf(), 216),
                    {},
                    {}
                )
            }
        }
    }
}
