/*
 * Runs a timed three-step hotspot sequence and shows its progress in a list of check rows. startOp
 * prepares the hotspot, starts an access point with a fixed config, then queries its state,
 * pausing one second after each step, and marks rows 0, 1 and 2 through updateItemState. The rows
 * must already be posted to apListData, or the updates do nothing.
 */
package app.ui.scene.dialog

import app.base.arch.core.mvvm.livedata.Event
import app.base.arch.core.mvvm.livedata.ResultLiveData
import app.core.viewmodel.BaseViewModel
import app.core.log.Logs
import app.util.codec.StringDecoder as StringCipher
import app.cache.model.TypedLabel
import app.net.tether.hotspot.WifiHotspot
import app.net.tether.hotspot.WifiHotspot.HotspotConfig
import app.util.log.Logger
import app.util.codec.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class WifiApViewModel : BaseViewModel() {

    val apListData = ResultLiveData<List<TypedLabel>>()

    /** The check rows, under the name the hotspot share screen gives them. */
    val items get() = apListData
    val loadingFlag = ResultLiveData<Boolean>()
    internal val toastEvent = ResultLiveData<HotspotConfig>()
    var pendingTask: Runnable? = null
    /**
     * This is a getter, so each access builds a new printer through Logs.create.
     */
    val logger: Logs.Printer
        get() = Logs.create(StringDecoder.decrypt(byteArrayOf(), 56))

    suspend fun startOp(): Unit {
        logger.log(StringDecoder.decrypt(byteArrayOf(), 164))
        val startTime = System.currentTimeMillis()
        
        // Step 1
        logger.log(StringCipher.decrypt2(byteArrayOf(), 61))
        WifiHotspot.prepare()
        delay(1000)
        updateItemState(0)
        
        // Step 2
        logger.log(StringCipher.decrypt2(byteArrayOf(), 253))
        val hotspot = HotspotConfig(
            StringDecoder.decrypt(byteArrayOf(), 122), 
            StringCipher.decrypt2(byteArrayOf(), 231)
        )
        
        val wifiManager = WifiHotspot
        wifiManager.prepare()
        logger.let { }
        // Logs the SSID, with the config's second value replaced by asterisks.
        wifiManager.logger.log(StringCipher.decrypt2(byteArrayOf(), 113) + hotspot.ssid + StringDecoder.decrypt(byteArrayOf(), 9) + "***" + "}")
        val success = wifiManager.controller.startAp(hotspot)
        // Posts the startAp result, wrapped in Event.Success, for observers.
        toastEvent.setValue(Event.Success(success))
        delay(1000)
        updateItemState(1)
        
        // Step 3
        logger.log(StringCipher.decrypt2(byteArrayOf(), 116))
        val apState = WifiHotspot.queryApState()
        logger.log(StringDecoder.decrypt(byteArrayOf(), 94) + apState)
        delay(1000)
        
        // Keep the whole sequence running for at least 8 seconds
        val elapsedTime = System.currentTimeMillis() - startTime
        // Example: if the steps took 3200 ms, remainingTime is 4800 and the run waits that long.
        // At 8000 ms or more there is no wait.
        val remainingTime = 8000L - elapsedTime
        if (remainingTime > 0L) {
            Logger.logDebug( StringDecoder.decrypt(byteArrayOf(), 20), StringDecoder.decrypt(byteArrayOf(), 144) + remainingTime + "")
            waitAdLoadEnd(remainingTime)
        }
        updateItemState(2)
    }

    suspend fun waitAdLoadEnd(waitTime: Long) : Boolean{
        val withTimeoutOrNull = withTimeoutOrNull(waitTime) {
            while (true) {
                delay(100)
            }
        }
        // The loop never finishes, so the block always times out, withTimeoutOrNull returns null
        // and bool becomes false.
        val bool = withTimeoutOrNull as? Boolean ?: false
        Logger.logDebug( StringDecoder.decrypt(byteArrayOf(), 44), StringCipher.decrypt2(byteArrayOf(), 143) + waitTime + StringCipher.decrypt2(byteArrayOf(), 49) + bool +"")
        return bool;

    }

    fun updateItemState(index: Int) {
        // Returns without changes when no list has been posted yet.
        val currentList = apListData.value?.value ?: return
        // Copies the list so that a new instance is posted. The index must be in range, or
        // newList[index] throws.
        val newList = ArrayList(currentList)
        val item = newList[index]
        // Keeps weight, order and label, and replaces only the last field with 3.
        newList[index] = TypedLabel(item.weight, item.order, item.label, 3)
        apListData.setValue(Event.Success(newList))
    }
}
