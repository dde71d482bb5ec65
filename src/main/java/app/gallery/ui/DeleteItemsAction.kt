package app.gallery.ui

import app.album.dialog.RecycledConfirmFragment.RecycledConfirmListener
import app.video.flags.Flag
import app.data.model3.Page as Record
import app.video.selection.VideoSelection
import org.greenrobot.eventbus.EventBus as MessageBus

internal class DeleteItemsAction(val items: MutableList<Record>) : RecycledConfirmListener {
    override fun delete() {
        VideoSelection.instance.setSelected(items, true)
        MessageBus.getDefault().post(Flag(true))
    }

    override fun onCancel() {
    }

}
