/*
 * Holds the Wi-Fi page's state and actions: the list, scanning, refresh and close signals are
 * GoldLiveData that the UI observes. startScan checks location permission, location service and
 * Wi-Fi before asking the repository's scanner to scan. When any of these is off, it goes through
 * updateWifiList, which turns the current conditions into a single status item or the network
 * list. handleItemClick reports an event for types 1005 to 1007, acts on types 1005 to 1009 and
 * hands any other type to the scene manager. requestLocationPermission reloads network data and
 * scans once the permission is granted.
 */
package app.wifi.connect.viewmodel

import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.screen.model.ValueConsumer
import app.ad.loader.impl.AdLoader
import app.ads.cache.holder.AdEntry
import ad.source.request.AdRequest
import app.analytics.throttle.EventDispatcher
import app.ui.context.getAppContext
import app.base.mvvm.UiEventViewModel
import app.ui.toast.ToastUtils
import app.util2.LocationUtil
import app.util2.WifiUtil
import app.base.util.scope.launchTask
import app.cache.model.UpdateInfo
import app.data.permission.PermissionResultConsumer
import app.data.record.PermissionRecorder
import app.network.receiver.ConnectionInfo
import app.livedata.GoldLiveData
import app.network.throttle.Router
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder
import app.ui.fragment.action.DialogLauncher
import app.ui.fragment.action.IntArgUnitLambda
import app.ui.fragment.action.FunctionClickListener
import app.network.receiver.NetworkData
import app.ui.fragment.action.NoOpClickListener
import app.wifi.dialog.password.WifiPasswordDialogFragment
import app.ui.fragment.action.PostcardParcelableAction
import app.input.util.AppLog
import app.wifi.repository.WifiRepository
import com.vellafen.sceneslib.manager.network.WifiState
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The repository's app component supplies the scanner that startScan uses.
 */
class WifiViewModel constructor(
    val repository: WifiRepository
) : UiEventViewModel() {
    /**
     * Wi-Fi 列表数据(扫描结果或状态项，暴露给 UI)
     */
    val scanResults: GoldLiveData<List<Any>> = GoldLiveData()
    /**
     * 扫描中状态
     */
    val scanning = GoldLiveData<Boolean>()

    /** Pull to refresh has finished */
    val refreshState = GoldLiveData<Boolean>()

    /** The page asks to close */
    val backEvent = GoldLiveData<Boolean>()

    /** Pull to refresh: reloads the connection and the networks, and scans again */
    fun refresh() {
        // Both loads go through the shared NetworkData singleton, so the connection and the
        // networks are requested again before startScan decides whether a scan can run.
        NetworkData.getInstance().loadConnectInfo()
        NetworkData.getInstance().loadWifiInfoList()
        startScan()
    }

    /** The app's settings page, where the location permission is given */
    fun openSettings(activity: FragmentActivity) {
        LocationUtil.openLocationPermission()
    }

    /** Forgets a network whose password was refused */
    suspend fun loginViews(info: ConnectionInfo) = WifiRequestCoroutine(this, info)()

    /**
     * 处理功能项点击，未处理的交给场景管理器
     */
    fun handleItemClick(activity: FragmentActivity, info: UpdateInfo, conInfo: ConnectionInfo? = null): Boolean {
        // Each branch for types 1005 to 1009 sets handled to true, so only other types reach
        // ScenesManager at the end.
        var handled = false

        // This first when only reports an analytics event, so the report goes out before any
        // toast, route or dialog from the second when.
        when (info.type) {
            1005 -> {
                EventDispatcher.report(StringCipher.decrypt(byteArrayOf(), 169))
            }

            1006 -> {
                EventDispatcher.report(StringCipher.decrypt(byteArrayOf(), 244))
            }

            1007 -> {
                EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 154))
            }
        }
        when (info.type) {
            1005 -> {
                // With no connection there is nothing to open, so a toast is shown; the click
                // still counts as handled and no scene is opened.
                if (conInfo == null) {
                    ToastUtils.showToast(StringCipher.decrypt(byteArrayOf(), 135))
                    handled = true
                } else {
                    // Opens the route for a result and passes conInfo as a parcelable on the
                    // postcard.
                    Router.openRouteForResult(
                        activity,
                        StringDecoder.decode(byteArrayOf(), 62),
                        PostcardParcelableAction(conInfo)
                    )
                    handled = true
                }
            }

            1006 -> {
                // Runs only when the dialog's secondary button is clicked. FunctionClickListener
                // receives it together with conInfo, and it launches WifiRequestCoroutine on this
                // view model, the same work loginViews does.
                val wifiConnectedCallbackConsumer: (ConnectionInfo) -> Unit = { wifiInfo ->
                    launchTask(
                        this
                    ) { WifiRequestCoroutine(this, wifiInfo)() }
                }
                // As in type 1005, a missing connection ends in a toast and counts as handled.
                if (conInfo == null) {
                    ToastUtils.showToast(StringCipher.decrypt(byteArrayOf(), 177))
                    handled = true
                } else {
                    val dialog = WifiPasswordDialogFragment()
                    val title = StringDecoder.decode(byteArrayOf(), 19)
                    dialog.title = title
                    // The message puts conInfo.ssid between two fixed pieces of text.
                    dialog.setMessage(StringDecoder.decode(byteArrayOf(), 128) + conInfo.ssid + StringCipher.decrypt(byteArrayOf(), 248))
                    // The primary button gets NoOpClickListener, so only the secondary button
                    // starts any work.
                    dialog.setPrimaryButton(NoOpClickListener)
                    dialog.setSecondaryButton(
                        StringDecoder.decode(byteArrayOf(), 29),
                        FunctionClickListener(wifiConnectedCallbackConsumer, conInfo)
                    )
                    // showForResult returns an RxJava stream, and subscribeBy sends each emitted
                    // value to IntArgUnitLambda.
                    dialog.showForResult(
                        activity.supportFragmentManager,
                        StringCipher.decrypt(byteArrayOf(), 117)
                    ).subscribeBy(onNext = IntArgUnitLambda)
                    handled = true
                }
            }

            1007 -> {
                AppLog.logMessage(StringDecoder.decode(byteArrayOf(), 193), StringCipher.decrypt(byteArrayOf(), 0))
                // The disconnect runs in a coroutine tied to this view model, so the click returns
                // handled without waiting for it to finish.
                launchTask(
                    this
                ) { WifiDisconnectCoroutine(this)() }
                handled = true
            }

            // conInfo may be null here and is passed on as it is.
            1008 -> {
                DialogLauncher.show(
                    activity, conInfo
                )
                handled = true
            }

            1009 -> {
                WifiUtil.openWifiSettings()
                handled = true
            }

            else -> {}
        }
        AppLog.logMessage(
            StringCipher.decrypt(byteArrayOf(), 150),
            StringDecoder.decode(byteArrayOf(), 242) + handled
        )
        // Only types outside 1005 to 1009 get here unhandled; the scene manager receives the raw
        // type and the method returns false for them.
        if (!handled) {
            ScenesManager.getInstance().openScene(activity, info.type)
        }
        return handled
    }

    /**
     * 加载指定容器的广告
     */
    fun showAd(activity: FragmentActivity, s: String, group: ViewGroup) {
        // EventHandler receives the ad entry updates for this load.
        AdLoader.getInstance().loadAdIntoView(s, group, activity, EventHandler)
    }

    /**
     * 定位与 Wi-Fi 均可用时启动扫描
     */
    fun startScan() {
        var enableReady = false
        // The checks are nested, so the Wi-Fi state is read only when both the location permission
        // and the location service are on.
        if (LocationUtil.isLocationPermissionEnabled && LocationUtil.isLocationEnabled) {
            if (WifiUtil.isWifiEnabled2) {
                enableReady = true
            }
        }
        AppLog.logMessage(
            StringCipher.decrypt(byteArrayOf(), 185),
            StringCipher.decrypt(byteArrayOf(), 228) + enableReady
        )
        if (enableReady) {
            launchTask(this) {
                // The scan result is only logged here; this method does not pass it to
                // updateWifiList.
                val scanned = repository.appComponent.scanner.startScan()
                AppLog.logMessage(
                    StringCipher.decrypt(byteArrayOf(), 57),
                    StringDecoder.decode(byteArrayOf(), 131) + scanned
                )
                if (!enableReady) {
                    scanning.emit(false)
                }
            }
        } else {
            // When a scan can't run, a null list makes updateWifiList emit the status item that
            // explains why, and scanning is reported as stopped.
            updateWifiList(null)
            scanning.emit(false)
        }
    }

    /**
     * 根据定位和 Wi-Fi 状态更新列表数据（供 UI 判定是否展示列表）
     */
    fun updateWifiList(connectionInfoList: List<ConnectionInfo>?) {
        // Exactly one status item is emitted unless location and Wi-Fi are ready and the list has
        // entries. The checks run in order: permission, location service, Wi-Fi, then the list.
        // For example, with the permission granted but location off, the result is
        // [TYPE_LOCATION_DISABLE] whatever the list holds.
        val statuses = ArrayList<Any>()
        if (!LocationUtil.isLocationPermissionEnabled) {
            statuses.add(WifiState.TYPE_LOCATION_PERMISSION)
        } else if (!LocationUtil.isLocationEnabled) {
            statuses.add(WifiState.TYPE_LOCATION_DISABLE)
        } else {
            if (!WifiUtil.isWifiEnabled2) {
                statuses.add(WifiState.TYPE_WIFI_DISABLED)
            } else if (connectionInfoList == null || connectionInfoList.isEmpty()) {
                statuses.add(WifiState.TYPE_SCAN_EMPTY)
            } else {
                // Networks are emitted as ConnectionInfo items next to the status constants, which
                // is why scanResults is typed List<Any>.
                statuses.addAll(connectionInfoList)
            }
        }
        scanResults.emit(statuses)
    }

    /**
     * 申请定位权限，授权后开始扫描
     */
    fun requestLocationPermission(activity: FragmentActivity) {
        AppLog.logMessage(StringDecoder.decode(byteArrayOf(), 93), StringDecoder.decode(byteArrayOf(), 239))
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 217))

        // A denial does nothing. A grant reports an event, reloads connection and network data and
        // scans, the same steps refresh takes.
        val callback: (Boolean) -> Unit = { granted ->
            if (granted) {
                EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 40))
                val manager = NetworkData.getInstance()
                manager.loadConnectInfo()
                manager.loadWifiInfoList()
                startScan()
            }
        }
        // If the permission is already held, the callback runs at once and no request is shown.
        if (ContextCompat.checkSelfPermission(
                getAppContext(),
                StringDecoder.decode(byteArrayOf(), 5)
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            callback.invoke(true)
        } else {
            val rxPermissions = RxPermissions(activity)
            // The request is recorded with the activity's string form before RxPermissions asks.
            PermissionRecorder.record(StringCipher.decrypt(byteArrayOf(), 170), activity.toString())
            val permissions = arrayOf<String>()
            // PermissionResultConsumer receives the callback and the activity and handles the
            // request result.
            rxPermissions.request(*permissions)
                .subscribe(PermissionResultConsumer(callback, activity))
        }
    }

    /**
     * Acts on the ad entry's status ordinal; a null entry or status lands in the empty branch.
     */
    object EventHandler : ValueConsumer<AdEntry<AdRequest>?> {

        override fun accept(entry: AdEntry<AdRequest>?) {
            // 按广告状态的序号上报，上报内容在此解码
            when (entry?.status?.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    // Walks from the last byte down to index 1, XORing each byte with the one
                    // before it. The first byte is then XORed with a fixed key, and the bytes are
                    // read as UTF-8.
                    var i = bytes.size - 1
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 159).toByte()
                    EventDispatcher.report(String(bytes, Charsets.UTF_8))
                }
                // Same steps as ordinal 3, with a different key for the first byte.
                4 -> {
                    val bytes = byteArrayOf()
                    var i = bytes.size - 1
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 22).toByte()
                    EventDispatcher.report(String(bytes, Charsets.UTF_8))
                }
                else -> {}
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        /**
         * Runs once when the companion object is initialized; the value returned by decode is not
         * kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 253)
        }
    }
}
