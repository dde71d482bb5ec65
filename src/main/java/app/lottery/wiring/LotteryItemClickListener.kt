/*
 * Handles taps on an item's small red packet button: shows a message chosen by position, disables
 * that item, requests a spin for its type, and deactivates the matching config step.
 */
package app.lottery.wiring

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.award.model.GaugeController
import app.storage.MessageNotifier
import com.lottery.app.module.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryItemClickListener(
        private val fragment: LotteryFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        when (view.id) {
            R.id.lottery_small_red_packet_btn -> {
                // Positions beyond 2 show no message but still go through the steps below.
                when (position) {
                    0 -> {
                        MessageNotifier.showTimeoutError()
                    }
                    1 -> {
                        MessageNotifier.showSaveError()
                    }
                    2 -> {
                        MessageNotifier.showPermissionError()
                    }
                }
                // Position indexes both fragment.items and the config steps, so both lists must
                // line up.
                fragment.items[position].enabled = false
                adapter.notifyItemChanged(position)
                fragment.requestSpin(
                        fragment.items[position].type,
                        GaugeController.instance.collect()
                )
                val data = fragment.viewModel.syncConfig.value
                // If the config or its steps are null, nothing is marked, but refreshState still
                // runs.
                data?.steps?.get(position)?.active = false
                fragment.viewModel.refreshState()
            }
        }
    }
}
