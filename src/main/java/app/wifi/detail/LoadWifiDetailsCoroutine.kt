/*
 * Builds the rows of TextToken shown for a Wi-Fi network and assigns them to the view model's
 * items. Three rows are always built from the ConnectionInfo: SSID, a text chosen by signal level,
 * and a text assembled from networkType. For a connected network, the current ConnectInfo is
 * fetched from the repository's app component. When its SSID equals this network's SSID, three
 * more rows carry IP address, gateway and MAC address. items.value is set exactly once, at
 * whichever exit runs.
 */
package app.wifi.detail

import kotlin.coroutines.Continuation
import com.vellafen.sceneslib.manager.network.ConnectInfo
import app.wire.packet.item.TextToken
import app.network.receiver.ConnectionInfo

internal class LoadWifiDetailsCoroutine(
    private val viewModel: WifiDetailViewModel,
    private val connectionInfo: ConnectionInfo
) {
    /**
     * Accepts a continuation but keeps nothing from it, delegating only the view model and
     * connection info to the primary constructor.
     */
    constructor(viewModel: WifiDetailViewModel, connectionInfo: ConnectionInfo, continuation: Continuation<*>?) : this(viewModel, connectionInfo)

    suspend fun invokeSuspend() {
        val items = mutableListOf<TextToken>()

        items.add(TextToken(0, 1, o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 249), connectionInfo.ssid, 1))
        // Levels 1 to 4 each pick their own string; any other value, such as 0 or 5, falls to the
        // else branch.
        items.add(TextToken(0, 2, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 162), when (connectionInfo.getSignalLevel()) {
            1 -> OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 108)
            2 -> OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 96)
            3 -> o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 228)
            4 -> o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 144)
            else -> OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 51)
        }, 1))

        // Appends one fixed string per substring found in networkType, adding a separator only
        // when the builder already holds text, so one match gives no separator and no match gives
        // an empty value.
        items.add(TextToken(0, 3, o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 239), run {
            val builder = StringBuilder()
            val type = connectionInfo.networkType
            if (type.contains(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 226))) builder.append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 74))
            if (connectionInfo.networkType.contains(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 235))) {
                if (builder.isNotEmpty()) builder.append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 239))
                builder.append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 174))
            }
            if (connectionInfo.networkType.contains(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 194))) {
                if (builder.isNotEmpty()) builder.append(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 129))
                builder.append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 31))
            }
            builder.toString()
        }, 1))

        // A disconnected network stops at the three base rows and never queries ConnectInfo.
        if (!connectionInfo.connected) {
            viewModel.items.value = items
            return
        }

        val connectInfo: ConnectInfo = viewModel.repository.appComponent.getConnectInfo()

        // Address details only apply when the current connection is this network.
        if (connectInfo.ssid == connectionInfo.ssid) {
            items.add(TextToken(0, 4, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 193), connectInfo.ipAddress, 1))
            items.add(TextToken(0, 5, o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 39), connectInfo.gateway, 1))
            items.add(TextToken(0, 6, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 127), connectInfo.macAddress, 1))
        }
        // Also reached when the SSIDs differ, so that connected network still shows only three
        // rows.
        viewModel.items.value = items
    }
}
