/*
 * Loads a Tuning record from RewardTables on an IO thread and delivers it on the main thread,
 * where LoadSuccessAction or RetryErrorAction store it in result, copy its threshold into progress
 * and post loading and message. Because those handlers write these fields directly, the load
 * handlers and the aliases below share the same fields. On construction, the view model also fills
 * pages with 26 random entries and republishes pageList after each one. applyAward later posts the
 * current GaugeController value into one of three amount streams, chosen by the award's ordinal.
 */
package game.award.viewmodel

import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.feedback.ui.MessageViewModel
import app.award.model.GaugeController
import app.sync.tuning.Tuning
import app.sync.rewards.RewardTables
import app.core.log.Logs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.livedata.GoldLiveData
import java.util.ArrayList

class AwardViewModel : MessageViewModel() {

    /**
     * Although this is lazy, init reads it at once, so RewardTables is built during construction.
     */
    val state: RewardTables by lazy(ViewStateFactory)

    /**
     * This stays unset until a load handler runs, so reading result or record before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: Tuning

    var retryCount = 0

    /**
     * This holds 50 until a load handler replaces it with the Tuning threshold.
     */
    var progress = 50

    val loading                                         = GoldLiveData<Boolean>()
    val message                                         = GoldLiveData<String>()
    val pages                                           = ArrayList<String>()
    val pageList                                        = GoldLiveData<ArrayList<String>>()
    val awardType                                       = GoldLiveData<GameAwardType>()
    val visible                                         = GoldLiveData<Boolean>()
    val coinAmount                                      = GoldLiveData<Float>()
    val gemAmount                                       = GoldLiveData<Float>()
    val ticketAmount                                    = GoldLiveData<Float>()

    // The scratch page's names: the marquee lines, scratched (for the card), the award for the dialog,
    // the dialogs' amounts by award (gold, red packet, gift bag), today's record, what is left and its
    // text, the scratches so far, the reward pools and the UI events.
    val marqueeMessages get() = pageList
    val scratchState get() = visible
    val awardDialogEvent get() = awardType
    val showAwardDialog get() = coinAmount
    val showRewardDialog get() = gemAmount
    val showGiftDialog get() = ticketAmount
    /**
     * These accessors read and write the fields above, so record has the same lateinit rule as
     * result.
     */
    var record: Tuning
        get() = result
        set(value) { result = value }
    var remainingCount: Int
        get() = progress
        set(value) { progress = value }
    val remainingText get() = message
    var scratchCount: Int
        get() = retryCount
        set(value) { retryCount = value }
    val repository get() = state
    val toastEvent get() = messages

    fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) = showMessage(disposable)

    init {
        val single = state.getConfig(
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 180),
            Tuning::class.java
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The value returned by subscribe is handed to showMessage, the same call addDisposable
        // makes.
        showMessage(
            single.subscribe(
                LoadSuccessAction(this),
                RetryErrorAction(this)
            )
        )

        // Fills the page list with 26 randomly generated entries
        val config = IntRange(0, 9)
        for (i in 0..25) {
            // The draw is uniform over 0..9, and 0, 1, 2 and 4 become 3, so type is 3, 5, 6, 7, 8
            // or 9, with 3 drawn half the time; a roll of 2 gives 3.
            var type: Int = config.random()
            if (type == 0) type = 3
            if (type == 1) type = 3
            if (type == 2) type = 3
            if (type == 4) type = 3
            // Each entry joins built strings with type, one random digit, then four more random
            // digits and a value picked from stringRewards.
            pages.add(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 115) +
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 92) +
                    type + config.random() +
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 61) + config.random() +
                    config.random() + config.random() + config.random() +
                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 67) +
                    state.stringRewards.pickValue())
            // The same list object is posted on every pass, growing by one entry each time.
            pageList.setValue(pages)
        }

    }

    /**
     * Returns a Logs tree tagged with the simple class name, which the error handlers use for
     * logging.
     */
    fun obtainViewModel(): Logs.Tree {
        return Logs.tag(
            AwardViewModel::class.java.simpleName
        )
    }

    fun applyAward(type: GameAwardType) {
        // The gauge value is read when the method is called, not when the award type was chosen.
        val value: Float = GaugeController.instance.value
        // Ordinals 0, 1 and 2 go to coinAmount, gemAmount and ticketAmount; any other ordinal
        // posts nothing.
        when (type.ordinal) {
            0 -> coinAmount.setValue(value)
            1 -> gemAmount.setValue(value)
            2 -> ticketAmount.setValue(value)
            else -> {
            }
        }


    }

    companion object {
        init {
            // This runs once when the companion is initialized, and its result is discarded.
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 17)
        }
    }
}
