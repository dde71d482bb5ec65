/*
 * Holds a cooldown progress value and builds three timed actions that step it down. Progress
 * starts as a random integer, and getTaskData snapshots it once. Each returned action waits 700 ms
 * and then sets progress to a fixed fraction of that same snapshot, so the results do not
 * compound.
 */
package app.scenes.cooldown

import app.base.mvvm.UiEventViewModel
import app.cache.model.ActionGroup
import app.cache.model.NamedAction
import app.util.codec.StringDecoder as KeyedDecoder
import kotlinx.coroutines.delay
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder

class CoolDownViewModel : UiEventViewModel() {

    val progress = GoldLiveData<Int>()

    init {
        // 初始化时生成一个 24 到 48 之间的随机数作为初始进度
        progress.value = (24..48).random()
    }

    fun getTaskData(): ActionGroup {
        // If progress is null, total is 0 and every action sets 0. Example: total 40 gives 38, 36,
        // then 34 after integer truncation.
        val total = progress.value ?: 0
        val actions = mutableListOf<NamedAction>()

        System.currentTimeMillis()

        // The block calls the suspending delay, so it must run inside a coroutine. It returns true
        // after updating progress.
        actions.add(NamedAction(KeyedDecoder.decode(byteArrayOf(), 176), block = {
            delay(700)
            progress.value = (total * 0.95f).toInt()
            return@NamedAction true
        }))

        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 49), block = {
            delay(700)
            progress.value = (total * 0.90f).toInt()
            return@NamedAction true
        }))
        actions.add(NamedAction(KeyedDecoder.decode(byteArrayOf(), 215), block = {
            delay(700)
            progress.value = (total * 0.85f).toInt()
            return@NamedAction true
        }))
        // The group is built with the same decode call and arguments as the first action's name.
        return ActionGroup(KeyedDecoder.decode(byteArrayOf(), 176), "", actions)
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used
            StringDecoder.decode(byteArrayOf(), 151)
        }
    }
}
