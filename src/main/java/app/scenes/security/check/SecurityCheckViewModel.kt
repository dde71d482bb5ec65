/*
 * Builds an ActionGroup of three security checks, each a NamedAction whose suspend body runs one
 * check, adds 1 to retryCount when it fails and advances progress. The Wi-Fi and DNS checks run on
 * Dispatchers.Default. The connection check calls the repository with the cached connect info.
 * Every action returns true, so a failed check shows only in retryCount.
 */
package app.scenes.security.check

import app.base.mvvm.UiEventViewModel
import app.cache.model.ActionGroup
import app.cache.model.NamedAction
import app.data.security.SecurityCheckRepository
import app.data.security.impl.checkDnsStateSuspend
import app.data.security.impl.checkFishWiFiSuspend
import app.network.receiver.NetworkData
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import app.livedata.GoldLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecurityCheckViewModel(
    @JvmField val repository: SecurityCheckRepository
) : UiEventViewModel() {

    /** 进度 */
    @JvmField
    val progress = GoldLiveData<Float>()
    /** 未通过的检查项数量 */
    @JvmField
    var retryCount = GoldLiveData<Int>()

    fun taskData(): ActionGroup {
        // Only progress is reset here, so failures from an earlier call still count in retryCount.
        progress.value = 0F
        val list = mutableListOf<NamedAction>(
            NamedAction(StringDecoder.decode(byteArrayOf(), 111)) {
                val info = NetworkData.instance.connectInfoCache.get()
                // 检查前先获取数据源
                repository.dataSource
                val result = withContext(Dispatchers.Default) { checkFishWiFiSuspend() }
                // A null counter counts as 0, so the first failure sets it to 1.
                if (!result) retryCount.value = (retryCount.value ?: 0) + 1
                // The steps 30, 60 and 100 rise in order only if the actions run in list order.
                progress.value = 30F
                true
            },
            NamedAction(StringDecoder.decode(byteArrayOf(), 42)) {
                NetworkData.instance.connectInfoCache.get()
                // 检查前先获取数据源
                repository.dataSource
                val result = withContext(Dispatchers.Default) { checkDnsStateSuspend() }
                if (!result) retryCount.value = (retryCount.value ?: 0) + 1
                progress.value = 60F
                true
            },
            NamedAction(StringDecoder.decode(byteArrayOf(), 35)) {
                val info = NetworkData.instance.connectInfoCache.get()
                // This check is not wrapped in withContext, so it runs on the caller's context.
                val result = repository.checkConnection(info)
                if (!result) retryCount.value = (retryCount.value ?: 0) + 1
                progress.value = 100F
                true
            }
        )
        return ActionGroup(Base64KeyDecoder.decode(byteArrayOf(), 235), "", list)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 142)
        }
    }
}
