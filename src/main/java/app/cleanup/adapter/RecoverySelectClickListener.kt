/*
 * On click, sets the recovery box background of a media child row and toggles the item in the
 * shared selection store. It then asks the adapter to rebind that row.
 */
package app.cleanup.adapter

import android.view.View
import app.selection.SelectionStore
import app.resources.R
import app.module.clean.databinding.CleanupItemMediaChildBinding
import app.cleanup.adapter.CleanupMediaAdapter as RecoveryAdapter
import app.screen.model.MediaItem
import kotlin.jvm.internal.Ref.BooleanRef

class RecoverySelectClickListener(
    val holder: RecoveryAdapter.MediaViewHolder, val selected: BooleanRef, val item: MediaItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The background is chosen from the flag's value before the toggle: a set flag gives the
        // normal box, a clear flag gives the selected box.
        if (selected.element) {
            (holder.binding as CleanupItemMediaChildBinding).recoveryBox.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
        } else {
            (holder.binding as CleanupItemMediaChildBinding).recoveryBox.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
        }
        SelectionStore.getInstance().toggle(item)
        holder.outerAdapter.adapter.notifyItemChanged(holder.layoutPosition)
    }

}
