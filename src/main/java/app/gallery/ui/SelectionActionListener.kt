/*
 * On click, reports an event and shows a RecycledConfirmFragment for the owner's displayed items,
 * with a DeleteItemsAction set as the dialog's listener.
 */
package app.gallery.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.storage5.EventReporter
import app.album.dialog.RecycledConfirmFragment
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as ObfuscationKeys
import app.recycled.RecycledGalleryActivity

class SelectionActionListener(private val owner: RecycledGalleryActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedItems = owner.getDisplayList()
        val eventId = StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 126)
        EventReporter.reportEvent(eventId)

        val activity: FragmentActivity = owner
        // The one copy goes to both setData and DeleteItemsAction. The dialog and the delete
        // action therefore hold the same list, and later changes to the display list's contents
        // don't reach it.
        val allItems = ArrayList(selectedItems)

        val dialog = RecycledConfirmFragment()
        val confirmTag = ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 96)
        dialog.setData(allItems, confirmTag)
        dialog.setListener(DeleteItemsAction(allItems))

        val fragmentTag = ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 71)
        // The dialog is attached through the activity's supportFragmentManager, so it follows that
        // activity's fragment lifecycle.
        dialog.show(activity.supportFragmentManager, fragmentTag)
    }
}
