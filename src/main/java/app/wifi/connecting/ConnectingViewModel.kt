/*
 * Drives a connecting dialog. The constructor seeds connectionItems with three Token steps of
 * types 1, 2 and 3. verifyWifi hands the connection and dialog to a suspend lambda object, and
 * connectFinish marks the type-3 step as succeeded or failed, publishes its index through
 * resultIds, then dismisses the dialog.
 */
package app.wifi.connecting

import app.base.mvvm.UiEventViewModel
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util2.launchCatching
import app.wifi.repository.WifiRepository
import app.wire.packet.item.Token
import app.util.codec.StringDecoder
import app.livedata.GoldLiveData
import app.wifi.connecting.ConnectingDialogFragment as SceneInfo
import kotlinx.coroutines.Job
import app.network.receiver.ConnectionInfo

class ConnectingViewModel(val repository: WifiRepository) : UiEventViewModel() {
    companion object {
        const val DEFAULT_COUNT = 0
        private val TAG = Base64KeyDecoder.decode(byteArrayOf(), 60)
    }

    val connectionItems: GoldLiveData<List<Token>> = GoldLiveData()
    val resultIds = GoldLiveData<Int>()
    val progress = GoldLiveData<Float>()
    var job: Job? = null

    init {
        val items = ArrayList<Token>()
        items.add(Token(type = 1, name = StringDecoder.decrypt(byteArrayOf(), 122)))
        items.add(Token(type = 2, name = Base64KeyDecoder.decode(byteArrayOf(), 195)))
        items.add(Token(type = 3, name = StringDecoder.decrypt(byteArrayOf(), 155)))
        // Publishing the list in init means the three steps exist before verifyWifi or
        // connectFinish can read them.
        connectionItems.value = items
    }

    override fun onCleared() {
        job?.cancel()
    }

    fun getItems(): List<Token>? {
        return connectionItems.value
    }

    suspend fun verifyWifi(connectionInfo: ConnectionInfo, dialog: SceneInfo) =
        VerifyWifiSuspendLambda(this, connectionInfo, dialog)()

    fun connectFinish(dialog: SceneInfo, success: Boolean) {
        launchCatching {
            val items = getItems()
            if (items != null) {
                for (item in items) {
                    if (item.type == 3) {
                        // Flag 3 means success and 2 means failure. For example, success = false
                        // sets flags to 2.
                        item.flags = if (success) 3 else 2
                        // If several items have type 3, resultIds ends up holding the last one's
                        // index.
                        resultIds.value = item.index
                    }
                }
            }
            // Runs even when getItems returns null, so the dialog closes whatever the list holds.
            dialog.dismissAllowingStateLoss()
        }
    }
}
