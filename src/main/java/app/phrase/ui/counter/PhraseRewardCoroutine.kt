/*
 * Processes one answer: the phrase DAO judges it, and an accepted answer updates and saves the
 * selected progress counters, then passes an award type, gauge progress and remaining count to the
 * holder. A rejected answer gets a toast instead, and paused is reset at the end.
 */
package app.phrase.ui.counter

import androidx.fragment.app.FragmentActivity
import app.award.model.GaugeController
import app.model.state.PhraseCell
import app.model.state.PhraseItem
import app.util.codec.StringDecoder
import app.ui.toast.ToastUtils
import com.mc.cpyr.lib_common.dialog.GameAwardType

/** 奖励答题 */
suspend fun PhraseViewModel.rewardPhrase(resource : PhraseCell, phrase : PhraseItem, activity :FragmentActivity) {

    // 验证当前玩家的答题结果是否正确
    val condition = repository().phraseDao().checkAnswer(resource.label, phrase.text);

    // Accepted answers may still differ from the text, so readable separates exact matches.
    if (condition) {

        // 答案与题目文本是否一致
        val readable = resource.label == phrase.text;
        // 获取当前选中内容的进度
        val selectItem = stateFlow.value;
        if(selectItem !=null){
            // 设置当前总次数 + 1
            selectItem.index.timestamp++;
            if (readable) {
                // An exact match raises skips and misses by one each.
                selectItem.index.skips = selectItem.index.skips + 1;
                selectItem.index.misses += 1;
            }
            // 完成了进行一次题目答题
            selectItem.count.left +=1;
            if(readable)
            {
                selectItem.count.right+=1;
            }
            // Both records are saved before the same object is written back to stateFlow.
            repository().progressDao().updateIndex(selectItem.index);
            // 保存总次数
            repository().progressDao().updateCount(selectItem.count);
            stateFlow.value = selectItem;
        }
        if(!readable)
        {
            ToastUtils.show(StringDecoder.decode(byteArrayOf(), 124));
        }

        var gaugeProgress = 0.0f;

        // 剩余次数 = 上限 - 已答次数
        val mPrefDailyDiamondCount =stateFlow.value?.let {
            // This reads the count after the increment, so limit 10 with timestamp 3 leaves 6 and
            // gauge progress is collected, while limit 5 with timestamp 4 leaves 0 and none is
            // collected.
            it.index.limit - it.index.timestamp
        } ?: 0;

        val type = if (readable)  GameAwardType.GOLD else GameAwardType.GIFTBAG

        if (readable && mPrefDailyDiamondCount > 0) {
            val controller = GaugeController.getInstance()
            gaugeProgress = controller.collect();
        }

        holder.value.apply {

            // The type is stored on the holder before the listener and showAward run.
            this.type = type;
            this.listener?.onAward( gaugeProgress,mPrefDailyDiamondCount,type);

            this.showAward(gaugeProgress,activity);
        }
    } else {
        val text = StringDecoder.decode(byteArrayOf(), 206);
        showToast( text);
    }
    paused = false;
}
