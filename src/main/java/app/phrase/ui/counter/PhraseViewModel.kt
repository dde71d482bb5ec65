/*
 * Holds the phrase screen's state as LiveData and runs the answer flow. Init starts the preload
 * and NewsMultiBinding coroutines. selectPhrase takes the player's pick for the highlighted cell,
 * records whether it matches, shows it and launches rewardPhrase. The overridden finish posts
 * right or wrong to modeLiveData and, after a right answer, relaunches NewsMultiBinding and raises
 * clickCount. The property getters give other names to the same LiveData objects.
 */
package app.phrase.ui.counter

import androidx.lifecycle.MutableLiveData
import android.util.Log
import android.widget.Toast
import app.di.AppGraph
import app.feedback.ui.MessageViewModel
import app.phrase.data.PhraseBinding
import app.phrase.data.PhraseCoordinator
import app.phrase.data.RewardListener
import app.model.state.PhraseCell
import app.model.state.PhraseItem
import app.model.state.ResourcePair
import app.model.state.Snapshot
import app.util.text.SpanUtils
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import androidx.fragment.app.FragmentActivity
import app.award.model.GaugeController
import app.phrase.data.PhraseRepository

class PhraseViewModel : MessageViewModel(), RewardListener {

    /**
     * Reading state directly does not register a listener, unlike reading holder.
     */
    val state: PhraseBinding by lazy { PhraseBinding() }
    @JvmField
    @Volatile
    var autoAdvance = false
    /**
     * selectPhrase sets this before checking; while it is true, further picks return early.
     */
    @JvmField
    var paused = false

    private val coordinator by lazy {
        PhraseCoordinator().apply { viewModel = this@PhraseViewModel }
    }

    val phraseLiveData = MutableLiveData<Snapshot>()
    val groupLiveData = MutableLiveData<ResourcePair>()
    val filterLiveData = MutableLiveData<PhraseCell>()
    val modeLiveData = MutableLiveData<Int>()
    val clickCount = MutableLiveData<Int>(INITIAL_INDEX)

    // the page's and the coroutines' names of the data above
    val currentPage get() = phraseLiveData
    /**
     * phraseState and stateFlow both return groupLiveData, so a write through either reaches the
     * same observers.
     */
    val phraseState get() = groupLiveData
    val stateFlow get() = groupLiveData
    val selectedWord get() = filterLiveData
    val phraseResult get() = modeLiveData
    val awardInfo get() = clickCount
    /**
     * Reading holder.value registers this view model as the binding's listener once and returns
     * the same binding as state.
     */
    val holder: Lazy<PhraseBinding> = lazy { state.also { it.listener = this } }

    fun repository(): PhraseRepository = PhraseRepository.instance

    fun getCurrentItem(): PhraseItem? = findMatchingItem()

    /** The player picks [item] for the grid's blank: it is shown there, then checked and rewarded. */
    fun selectPhrase(activity: FragmentActivity, item: PhraseItem) {
        // Only a highlighted entry is a blank. With no snapshot or no highlighted entry, the pick
        // is dropped before paused is changed.
        val cell = phraseLiveData.value?.entries?.firstOrNull { it.highlighted } ?: return
        if (paused) return
        paused = true
        // E.g. a blank labelled "cat" and a picked text of "cat" give true; any other text gives
        // false.
        autoAdvance = cell.label == item.text
        filterLiveData.value = PhraseCell(item.text, highlighted = true)
        launchInViewModelScope { rewardPhrase(cell, item, activity) }
    }

    /** The sign-in award (after five right answers): its gold in the award dialog, and the count starts again. */
    fun claimSignInAward(activity: FragmentActivity) {
        val progress = stateFlow.value ?: return
        // Resetting skips to 0 is saved through the DAO before the same object is set again;
        // setValue notifies observers even when the reference is unchanged.
        progress.index.skips = 0
        repository().progressDao().updateIndex(progress.index)
        stateFlow.value = progress
        holder.value.type = GameAwardType.GOLD
        holder.value.showAward(GaugeController.getInstance().collect(), activity)
    }

    companion object {
        const val INITIAL_INDEX = 0

        init {
            StringDecryptorRoot.decrypt(byteArrayOf(), 209)
        }
    }

    init {
        launchInViewModelScope(block = PreloadPhrasesCoroutine(this, null))
        launchInViewModelScope(block = NewsMultiBinding(this, null))
    }

    override fun finish(totalTime: Float) {
        Log.i(StringDecryptorRoot.decrypt(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 247) + autoAdvance + StringDecryptorRoot.decrypt(byteArrayOf(), 248) + totalTime)
        launchInViewModelScope(block = {
            if (totalTime > 0) {
                // E.g. a right answer with totalTime 2.5 posts 1, waits 300 ms, then moves
                // clickCount from 3 to 4; totalTime 0 skips both the mode value and the wait.
                modeLiveData.value = if (autoAdvance) 1 else 2
                delay(300L)
            }
            if (autoAdvance) {
                launchInViewModelScope(block = NewsMultiBinding(this@PhraseViewModel, null))
                clickCount.value = (clickCount.value ?: 0) + 1
            }
        })
    }


    override fun onReward(
        rewardCoins: Float,
        totalCoins: Int,
        awardType: GameAwardType
    ) {
        val tag = StringDecoder.decode(byteArrayOf(), 68)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 244))
        builder.append(rewardCoins)
        // Appends the decoded text followed by the coin total
        SpanUtils.appendDecoded(byteArrayOf(), 228, builder, totalCoins)
        Log.i(
            tag,
            builder.append(
                StringDecryptorRoot.decrypt(
                    byteArrayOf(),
                    47
                )
            ).append(awardType).toString()
        )
    }

    /**
     * Returns the first child whose text equals the snapshot's label, or null when there is no
     * snapshot yet or no child matches.
     */
    fun findMatchingItem(): PhraseItem? {
        var foundItem: PhraseItem? = null
        val listState = phraseLiveData.value
        if (listState == null) {
            Log.i(
                StringDecryptorRoot.decrypt(
                    byteArrayOf(),
                    157
                ), StringDecryptorRoot.decrypt(byteArrayOf(), 1)
            )
            return null
        }
        for (item in listState.children) {
            if (item.text == listState.label) {
                foundItem = item
                break
            }
        }
        return foundItem
    }

    fun showToast(message: String) {
        // Uses the application context, so no activity is needed; 0 is the value of
        // Toast.LENGTH_SHORT.
        Toast.makeText(AppGraph.baseAppComponent.context(), message, 0)
            .show()
    }
}
