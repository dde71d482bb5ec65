package app.landing.networkcheck.header

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.mvvm.UiEventViewModel
import app.base.util.scope.launchTask
import app.data.security.WifiSignalChecker
import app.data.security.impl.NetworkCheckImpl
import app.data.security.impl.SecurityDataSourceImpl
import app.screen.model.Result2
import app.screen.model.StringPair
import app.ui.context.getAppContext
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.sceneslib.manager.network.ConnectInfo
import java.util.function.Consumer

/**
 * The network check: the connection (loaded when the model is made; a failure when it is not WiFi),
 * then the devices found on its network, listed in [items] as the scan finds them.
 */
class AdLog(private val checker: WifiSignalChecker = NetworkCheckImpl()) : UiEventViewModel() {
    val items = MutableLiveData<List<StringPair>>()
    val connectInfo = MutableLiveData<Result2<ConnectInfo>>()

    /** The devices found, under the name the page's header ([NetworkCheckHeaderFragment]) reads. */
    val sourceList: MutableLiveData<List<StringPair>> get() = items

    init {
        launchTask(this) {
            val info = SecurityDataSourceImpl().getConnectInfo()
            connectInfo.value = if (info?.networkType == ConnectInfo.NetworkType.WIFI) {
                Result2(0, "", info)
            } else {
                Result2(-1, getAppContext().getString(R.string.wifi_network_check_no_wifi))
            }
        }
    }

    /** Scans the connection's network for devices; [connected] runs when the scan is over. */
    fun connectingUntilAnimationStart(connected: () -> Unit) {
        val address = connectInfo.value?.payload?.ipAddress ?: return
        launchTask(this) {
            val found = mutableListOf<StringPair>()
            checker.checkNetwork(address, Consumer { device ->
                synchronized(found) {
                    found.add(device)
                    items.postValue(found.toList())
                }
            })
            connected()
        }
    }
}

/** Makes the network check's models: its own [AdLog] and the scene runner's view model. */
class AdConfigEntry : androidx.lifecycle.ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == AdLog::class.java) AdLog() as T else app.scenes.landing.vm.ScenesViewModel() as T

    /** create(), under the name the fragment's inlined provider calls */
    fun <T : ViewModel> o00Ooo0o(modelClass: Class<T>): T = create(modelClass)
}
