/*
 * Confirm-dialog listener that, on delete, submits a complete-delete job for each page to its own
 * new TaskQueue, marks the same pages selected and posts Flag(true) on the default EventBus, while
 * cancelling does nothing.
 */
package app.gallery.ui

import app.album.dialog.RecycledConfirmFragment.RecycledConfirmListener
import app.video.flags.Flag
import app.gallery.job.recycled.CompletelyDeleteJob
import app.video.selection.Readiness
import app.video.selection.TaskQueue
import app.data.model3.Page
import app.video.selection.VideoSelection
import org.greenrobot.eventbus.EventBus

internal class DeleteItemsAction(val items: MutableList<Page>) : RecycledConfirmListener {
    override fun delete() {
        items.forEach { TaskQueue().submit(CompletelyDeleteJob(Readiness.Holder(it))) }
        VideoSelection.instance.setSelected(items, true)
        EventBus.getDefault().post(Flag(true))
    }

    override fun onCancel() {
    }

}
