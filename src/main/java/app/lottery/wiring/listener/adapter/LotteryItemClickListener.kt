/*
 * Reacts only to clicks on the small red packet button. Positions 0 to 2 each show a different
 * MessageNotifier error; other positions show none. Then the stage item is deactivated, its row is
 * redrawn and the position goes to the view's itemClickListener, if one is set.
 */
package app.lottery.wiring.listener.adapter

import android.view.View
import app.lottery.R
import app.storage.MessageNotifier
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

/**
 * 抽奖框中小红包按钮的点击事件
 */
class LotteryItemClickListener(
    private val lotteryView: LotteryView
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            when (position) {
                0 -> MessageNotifier.showTimeoutError()
                1 -> MessageNotifier.showSaveError()
                2 -> MessageNotifier.showPermissionError()
            }
            // Throws when stageItems is null or position is outside it.
            lotteryView.stageItems!![position].active = false
            adapter.notifyItemChanged(position)
            lotteryView.itemClickListener?.onIndexSelected(position)
        }
    }
}
