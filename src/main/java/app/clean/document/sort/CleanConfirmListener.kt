/*
 * Handles a click by asking the user to confirm removal of every currently selected item. An empty
 * selection does nothing. Otherwise a tracking event labelled by the model's mode is sent and a
 * NormalDialogFragment is shown. Confirming deletes each item from the fragment, takes it out of
 * the model's menu children when present, and clears the items from SelectionStore. Cancelling
 * only logs an event.
 */
package app.clean.document.sort

import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.throttle.EventDispatcher
import app.selection.SelectionStore
import app.track.EventReporter
import app.model.value.TypedRef
import app.screen.model.MediaItem
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as TrackParamsBuilder
import com.vellafen.module.widget.dialog.NormalDialogFragment
import app.util.codec.StringDecoder
import org.greenrobot.eventbus.EventBus

class CleanConfirmListener(val fragment: MainTabsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val selectedItems = SelectionStore.instance.selectedItems
        if (selectedItems.isEmpty()) {
            return
        }
        // Modes 2 and 4 each get their own label and every other mode shares a third one. The same
        // three-way choice is repeated in both dialog callbacks so their logged label matches this
        // one.
        val modeName = when (fragment.model.mode) {
            2 -> Base64KeyDecoder.decrypt2(
                byteArrayOf(), 33
            )
            4 -> StringDecoder.decode(
                byteArrayOf(), 140
            )
            else -> StringDecoder.decode(
                byteArrayOf(), 42
            )
        }
        // The mode label is given to the builder and also stored again under a separate key before
        // the event is added to the data group.
        val itemAbleTrackParams = TrackParamsBuilder.of(
            byteArrayOf(), 14, modeName
        )
            itemAbleTrackParams.put(
                Base64KeyDecoder.decrypt2(
                    byteArrayOf(), 223
                ),
                modeName
            )
            TrackParamsBuilder.addEvent(
                byteArrayOf(), 220, EventDispatcher.DATA_GROUP,
                itemAbleTrackParams
            )
            val fragmentActivity: FragmentActivity = fragment.requireActivity()
            // The arguments are positional: four decoded texts, with the second wrapped in a
            // SpannableStringBuilder, then the confirm lambda and then the cancel lambda.
            val dialogBean = NormalDialogFragment.DialogBean(
                Base64KeyDecoder.decrypt2(
                    byteArrayOf(), 0
                ),
                SpannableStringBuilder().append(
                    Base64KeyDecoder.decrypt2(
                        byteArrayOf(), 157
                    )
                ),
                StringDecoder.decode(
                    byteArrayOf(), 167
                ),
                StringDecoder.decode(
                    byteArrayOf(), 97
                ),
                {
                    //这里是弹窗确认
                    EventReporter.instance.logActionEvent(
                        Base64KeyDecoder.decrypt2(
                            byteArrayOf(), 17
                        ),
                        when (fragment.model.mode) {
                            2 -> Base64KeyDecoder.decrypt2(
                                byteArrayOf(), 33
                            )
                            4 -> StringDecoder.decode(
                                byteArrayOf(), 140
                            )
                            else -> StringDecoder.decode(
                                byteArrayOf(), 42
                            )
                        })
                    // Items leave SelectionStore only after this loop has handled every one of
                    // them.
                    for (mediaItem in selectedItems) {
                        fragment.deleteEntry(mediaItem)
                        val menu = fragment.model.menu
                        if (menu != null) {
                            val children = menu.children
                            // Only items found among the menu's children change the menu. Other
                            // items are still deleted from the fragment above.
                            if (children != null && children.contains(mediaItem)) {
                                val menu2 = fragment.model.menu
                                var children2 = if (menu2 != null) {
                                    menu2.children
                                } else {
                                    null
                                }
                                val mutableList =
                                    children2 as MutableList<MediaItem>
                                mutableList.remove(mediaItem)
                                val menu3 = fragment.model.menu
                                if (menu3 != null) {
                                    val menu4 = fragment.model.menu
                                    // The menu id drops by the removed item's size. For example,
                                    // id 500 and an item of size 120 leave 380.
                                    menu3.id = menu4?.id!! - mediaItem.size
                                }
                                // Assigning the same menu object back to menuLiveData lets its
                                // observers see the reduced children and id.
                                fragment.model.menuLiveData.value = fragment.model.menu
                            }
                        }
                        // One TypedRef with code 4 is posted for each selected item, whether or
                        // not the menu changed. The !! requires the model to hold a menu at this
                        // point.
                        EventBus.getDefault()
                            .post(TypedRef(4, fragment.model.menu!!))
                    }
                    val selectionStore = SelectionStore.instance
                    // Clearing the handled items last means they no longer count as selected once
                    // the dialog's work is done.
                    selectionStore.removeAll(selectedItems)
                },
                {
                    // Cancelling logs an event with the same mode label. Nothing is deleted and
                    // the selection is kept.
                    EventReporter.instance.logActionEvent(
                        StringDecoder.decode(
                            byteArrayOf(), 72
                        ),
                        when (fragment.model.mode) {
                            2 -> Base64KeyDecoder.decrypt2(
                                byteArrayOf(), 33
                            )
                            4 -> StringDecoder.decode(
                                byteArrayOf(), 140
                            )
                            else -> StringDecoder.decode(
                                byteArrayOf(), 42
                            )
                        })
                })
            val dialog = NormalDialogFragment.newInstance(
                dialogBean
            )
            // The dialog is attached to the activity's supportFragmentManager under a decoded tag.
            dialog.show(
                fragmentActivity.supportFragmentManager,
                StringDecoder.decode(
                    byteArrayOf(), 160
                )
            )
        }
}
