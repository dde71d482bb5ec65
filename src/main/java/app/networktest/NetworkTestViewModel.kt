package app.networktest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.result.ApiResult
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager

/** A speed test result: code 0 with the speed in bytes a second, or -1 with the error. */
typealias SpeedResult = ApiResult<Any?>

/** The speed test's state: its progress, the speed as it is measured, the result and the download. */
class NetworkTestViewModel : ViewModel() {
    val progress = MutableLiveData<Float>()
    val speedResult = MutableLiveData<SpeedResult?>()
    val resultDetail = MutableLiveData<SpeedResult?>()
    var downloadManager: NetworkDownloadManager? = null
    var running = false

    /** The page reads the measured speed under this name. */
    val delayResult get() = speedResult
}
