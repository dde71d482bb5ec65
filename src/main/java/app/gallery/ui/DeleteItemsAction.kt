package app.gallery.ui

import app.album.dialog.RecycledConfirmListener
import app.video.flags.Flag
import app.http.cookie.Record
import app.video.selection.VideoSelection
import events.bus.core.MessageBus

internal class DeleteItemsAction(val items: MutableList<Record>) : RecycledConfirmListener {
    override fun delete() {
        VideoSelection.instance.setSelected(items, true)
        MessageBus.getDefault().post(Flag(true))
    }

    override fun onCancel() {
    }

}
