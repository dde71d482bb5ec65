/*
 * Handles a click on the cleanup action by reading the shared selection, logging an action event
 * labelled by the fragment's sort mode, and asking the fragment's helper to show a confirmation
 * dialog for the selected items. The first dialog callback logs again, puts the fragment into a
 * loading state and starts a ScanResultLoader that it stores on the fragment. The second callback
 * only logs.
 */
package app.clean.document.sort

import app.clean.document.sort.ImgCleanFragment as DialogFragmentBase
import app.clean.document.sort.ScanResultLoader as CleanupTask

import android.view.View
import app.selection.SelectionStore
import app.track.EventReporter
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as StringCodec

class ActionClickListener(val fragment: DialogFragmentBase) : View.OnClickListener {
    override fun onClick(view: View) {
        val selection = SelectionStore.getInstance().selectedItems
        // An empty selection ends the click before anything is logged or shown.
        if (selection.isEmpty()) {
            return
        }
        val mode = fragment.model.sortMode
        val event = StringCodec.decode(byteArrayOf(), 219)
        // Sort modes 4 and 2 each get their own label, and every other mode falls back to the
        // default label.
        val action = when (mode) {
            4 -> StringCodec.decode(byteArrayOf(), 140)
            2 -> StringDecryptorRoot.decrypt(byteArrayOf(), 33)
            else -> StringCodec.decode(byteArrayOf(), 42)
        }
        EventReporter.logAction(event, action)

        // Without a helper the click stops here, after the event above has already been logged.
        val helper = fragment.helper ?: return
        val ctx = fragment.requireActivity()
        helper.showConfirmDialog(ctx, selection, {
            // Report the choice, show the loading state and start the cleanup task
            val confirmMode = fragment.model.sortMode
            val confirmEvent = StringDecryptorRoot.decrypt(byteArrayOf(), 147)
            val confirmAction = when (confirmMode) {
                4 -> StringCodec.decode(byteArrayOf(), 140)
                2 -> StringDecryptorRoot.decrypt(byteArrayOf(), 33)
                else -> StringCodec.decode(byteArrayOf(), 42)
            }
            EventReporter.logAction(confirmEvent, confirmAction)
            fragment.showLoading(StringDecryptorRoot.decrypt(byteArrayOf(), 134))
            fragment.setCanceledOnTouchOutside(false)
            val task = CleanupTask(fragment)
            // The task is stored on the fragment before run() is called.
            fragment.cleanupTask = task
            task.run()
        }, {
            val otherMode = fragment.model.sortMode
            val otherEvent = StringDecryptorRoot.decrypt(byteArrayOf(), 62)
            val otherAction = when (otherMode) {
                4 -> StringCodec.decode(byteArrayOf(), 140)
                2 -> StringDecryptorRoot.decrypt(byteArrayOf(), 33)
                else -> StringCodec.decode(byteArrayOf(), 42)
            }
            EventReporter.logAction(otherEvent, otherAction)
        }, StringCodec.decode(byteArrayOf(), 103))
    }
}
