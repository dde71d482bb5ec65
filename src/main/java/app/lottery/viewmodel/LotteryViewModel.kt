/*
 * Holds the lottery page's state as LiveData and sends the current award config to the server.
 * loadAwards picks what to send: the default awards when the stored config's timestamp is from a
 * different day, otherwise the stored config. requestLottery serializes that config with Gson,
 * posts it through the report call, and logs success or failure on the main thread. Several
 * properties are second names for the same LiveData objects.
 */
package app.lottery.viewmodel

import androidx.lifecycle.MutableLiveData
import app.di.AppGraph
import app.base.lib.common.net.api.ApiClient
import app.net.result.ApiResult
import app.core.log.Logs
import app.feedback.ui.ActiveStatus
import app.feedback.ui.MessageViewModel
import app.lottery.goldfly.DateUtils
import app.sync.config.SyncConfig
import app.lottery.repo.LotteryRepository
import app.analytics.throttle.WeightedPool
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class LotteryViewModel: MessageViewModel() {
    val lotteryInfo = MutableLiveData<SyncConfig>()
    val awardList = MutableLiveData<MutableList<SyncConfig.Step>>()
    val countdown = MutableLiveData<Int>()
    val requestState = MutableLiveData<WeightedPool.Entry<IntRange>>()
    private val lazyRepository: LotteryRepository by lazy { LotteryRepository() }
    fun getRepository(): LotteryRepository = lazyRepository

    /**
     * Because this is a custom getter, each access calls Logs.create anew rather than reusing one
     * logger.
     */
    val loadingDialog: Logs.TagLogger
        get() = Logs.create(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 44))

    fun requestLottery(mSyncConfig: SyncConfig?) {
        // A null config sends nothing; loadAwards can pass null when lotteryInfo has no value yet
        // and isDifferentDay reports the same day.
        mSyncConfig ?: return
        val data: String = AppGraph.baseAppComponent.gson().toJson(mSyncConfig)
        val repository = getRepository()
        addDisposable(
            ApiClient.instance
                .service()
                .report(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 243), data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { apiResult: ApiResult<Any?>? ->
                        loadingDialog.show(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 199))
                    }
                ) { error: Throwable ->
                    loadingDialog.showError(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 248) + error.message)
                })
    }

    fun loadAwards() {
        if (DateUtils.isDifferentDay(lotteryInfo.value?.timestamp)) {
            requestLottery(createDefaultAwards())
        } else {
            requestLottery(lotteryInfo.value)
        }
    }

    // The page's names for the same state: the day's wheel, the last pick, its saves and its log.
    val items: MutableLiveData<SyncConfig> get() = lotteryInfo
    val syncConfig: MutableLiveData<SyncConfig> get() = lotteryInfo
    val lotteryResult: MutableLiveData<WeightedPool.Entry<IntRange>> get() = requestState
    /**
     * Despite its name, this exposes the inherited messages LiveData, not the LotteryRepository
     * returned by getRepository.
     */
    val repository: MutableLiveData<ActiveStatus> get() = messages

    @JvmName("loadingDialogOf")
    fun getLoadingDialog(): Logs.TagLogger = loadingDialog

    fun reset() = loadAwards()

    fun refreshState() = loadAwards()

    /**
     * Subscriptions from requestLottery are passed through here to the inherited showMessage.
     */
    fun addDisposable(disposable: Disposable) = showMessage(disposable)

    /**
     * Builds a new config with three fixed steps on each call, so every caller gets its own list
     * rather than shared state.
     */
    fun createDefaultAwards(): SyncConfig{
        val lotts = ArrayList<SyncConfig.Step>()
        lotts.add(SyncConfig.Step(1,0,5,false))
        lotts.add(SyncConfig.Step(5,0,10,false))
        lotts.add(SyncConfig.Step(10,0,15,false))
        return SyncConfig(false,0,0,0,lotts,15)
    }
}
