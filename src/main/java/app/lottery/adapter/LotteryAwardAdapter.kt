/*
 * Binds each SyncConfig.Step to one award row of a BaseQuickAdapter list. Each row gets a title
 * built from the step's minValue, maxValue and weight, with the progress part colored. Its
 * button's look and enabled state follow the step's active flag and whether maxValue has reached
 * weight. The icon is chosen by minValue, and a subtitle wraps weight; taps on the row button
 * reach the adapter's child-click listener.
 */
package app.lottery.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.mobile.app.lottery.R
import app.sync.config.SyncConfig

class LotteryAwardAdapter(dataList: MutableList<SyncConfig.Step>) :
    BaseQuickAdapter<SyncConfig.Step, BaseViewHolder>(R.layout.lottery_layout_lottery_award, dataList) {
    /**
     * Registering the button id here is what routes its taps to the adapter's child-click listener
     * instead of the row's item-click listener.
     */
    init {
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(holder: BaseViewHolder, item: SyncConfig.Step) {
        val maxValue = item.maxValue
        val weight = item.weight
        // The title reads minValue, a fixed separator, then maxValue/weight; for example minValue
        // 5, maxValue 3 and weight 10 give "5", the separator, then "3/10".
        val showContent = "${item.minValue}${OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 221)}${maxValue}/${weight}"
        val spannableString = SpannableString(showContent)
        // Both branches color the text after a located character: one color once maxValue equals
        // weight, grey otherwise. If indexOf finds nothing it returns -1, so index + 1 is 0 and
        // the whole title is colored.
        if (maxValue==weight){
            val index = showContent.indexOf(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 247))
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.lottery_item_color)), index + 1, showContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else{
            val index = showContent.indexOf(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 174))
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.black_999999)), index + 1, showContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableString.also { showText ->
            holder.setText(R.id.lottery_small_red_packet_title, showText)
        }

        // There are three button states: active steps get an enabled button, inactive steps whose
        // maxValue equals weight get the disabled background, and the rest keep the normal
        // background but are still disabled.
        val isEnableState = item.active

        if (isEnableState) {
            holder.setBackgroundResource(R.id.lottery_small_red_packet_btn, R.drawable.lottery_list_btn_bg)
            holder.setText(
                R.id.lottery_small_red_packet_btn, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 155)
            )
            holder.setEnabled(R.id.lottery_small_red_packet_btn, true)
        } else if(maxValue == weight){
            holder.setBackgroundResource(R.id.lottery_small_red_packet_btn, R.drawable.lottery_list_btn_dis_bg)
            holder.setText(
                R.id.lottery_small_red_packet_btn,
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 20)
            )
            holder.setEnabled(R.id.lottery_small_red_packet_btn, false)
        }else{
            holder.setBackgroundResource(R.id.lottery_small_red_packet_btn, R.drawable.lottery_list_btn_bg)
            holder.setText(
                R.id.lottery_small_red_packet_btn, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 211)
            )
            holder.setEnabled(R.id.lottery_small_red_packet_btn, false)
        }

        // Only a minValue of exactly 1 gets the small icon; every other value, including 0, gets
        // the big one.
        if (item.minValue == 1){
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_small_red_packet_icon)
        }else{
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_big_red_packet_icon)
        }
        // The subtitle places weight between two fixed strings.
        holder.setText(R.id.lottery_small_red_packet_sub_title, "${OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 116)}${item.weight}${o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 137)}")

    }
}
