/*
 * Shows the Wi-Fi header: a shared network-info LiveData picks the icon and SSID text from the
 * network type, then overrides the status title and action label after checking location
 * permission, location services and Wi-Fi in that order. Tapping the action button walks the same
 * three checks and starts the first step that is still needed. A second, activity-scoped model
 * feeds menu rows into a two-column grid. Each resume requests fresh connection info and restarts
 * the rotation animation, which is cleared again when the view is destroyed.
 */
package app.home.ui

import OOO0O00.oOOo00oO.o00Ooo0o
import app.base.mvvm.BaseBindingFragment
import app.util2.LocationUtil
import com.app.base.util.ViewModelLauncher
import app.util2.WifiUtil
import app.network.throttle.ViewClicks
import app.cache.model.UpdateInfo
import app.network.receiver.NetworkData
import app.input.util.AppLog
import com.app.scene.feature.wifi.viewmodel.AfterSettingsTask
import com.app.scene.feature.wifi.viewmodel.EnableWifiTask
import app.wifi.connect.viewmodel.WifiViewModel
import app.wifi.connect.viewmodel.WifiViewModelFactory
import com.app.widget.anim.GuideAnimator
import com.app.wifi.ui.R
import com.vellafen.vest.blue39wifi.WifiFragmentWifiHeaderBinding
import app.wifi.home.menu.MenuHeaderAdapter
import com.permission.core.check.PermissionState
import app.util.codec.StringDecoder as ReflectCall
import app.util.codec.StringDecoder as StringCodec

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.baselib.view.anim.ZoomAnimator
import com.vellafen.sceneslib.manager.network.ConnectInfo

class WifiHeaderFragment : BaseBindingFragment<WifiFragmentWifiHeaderBinding, WifiViewModel>() {
    /**
     * Renders each UpdateInfo item with MenuHeaderAdapter; its click listener receives both this
     * fragment and the adapter itself.
     */
    val wifiAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                UpdateInfo::class,
                MenuHeaderAdapter(SceneItemClickListener(this@WifiHeaderFragment, this))
            )
        }
    }
    private val animatorHolder by lazy {
        GuideAnimator()
    }
    /**
     * Scoped to the activity, so every fragment in the same activity gets this same HomeViewModel
     * instance.
     */
    private val connectViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            HomeViewModelFactory()
        )[HomeViewModel::class.java]
    }

    /**
     * Also activity-scoped, so the WifiViewModel outlives this fragment's view and is shared with
     * sibling fragments.
     */
    override fun getViewModel(): WifiViewModel =
        ViewModelProvider(
            requireActivity(),
            WifiViewModelFactory()
        )[
            WifiViewModel::class.java
        ]

override fun initObserver() {
        super.initObserver()
    NetworkData.getInstance().connectInfoLiveData.observe(viewLifecycleOwner) { info ->
        AppLog.logMessage(StringCodec.decode(byteArrayOf(), 58), StringCodec.decode(byteArrayOf(), 82) + info)
        // Dispatches on the enum ordinal: 0 means not connected, 1 means connected, and 2 to 5 are
        // mobile types. For example, ordinal 3 goes to showMobileState, which switches on the same
        // ordinal again to choose its label.
        when (info.networkType.ordinal) {
            0 -> showWifiNotConnected()
            1 -> showConnectedState(info)
            2, 3, 4, 5 -> showMobileState(
                info
            )

            else -> showWifiClosed()
        }
        // The first failing check sets the texts and returns, so later branches never overwrite
        // them. The click handler in initView tests the same conditions in the same order.
        if(!LocationUtil.hasLocationPermission()){
            mBinding.tvStatusTitle.text = StringCodec.decode(byteArrayOf(), 0)
            mBinding.tvAction.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 213)
            return@observe
        }
        if (LocationUtil.isLocationEnabled().not()) {
            mBinding.tvStatusTitle.text = StringCodec.decode(byteArrayOf(), 255)
            mBinding.tvAction.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 116)
            return@observe
        }
        // Reached only when location permission is granted and location services are on.
        if(!WifiUtil.isWifiEnabled2()){
            mBinding.tvStatusTitle.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 233)
            mBinding.tvAction.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 102)
        }else if(info.networkType == ConnectInfo.NetworkType.NOT_CONNECTED  ){
            mBinding.tvStatusTitle.text = StringCodec.decode(byteArrayOf(), 177)
            mBinding.tvAction.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 203)
        }else{
            mBinding.tvStatusTitle.text = StringCodec.decode(byteArrayOf(), 171)
            mBinding.tvAction.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 93)
        }

    }
        // Runs a zoom on the action button with the scale values 1.0, 1.1 and 1.0, bound to the
        // view lifecycle.
        val tvAction = mBinding.tvAction
        val lifecycle = viewLifecycleOwner.lifecycle
        ZoomAnimator(lifecycle, tvAction, 1.0f, 1.1f, 1.0f).play()
        connectViewModel.connectLiveData.observe(viewLifecycleOwner) { connectInfo ->
            // the adapter is attached only while this lookup returns null
            if (ReflectCall.call(byteArrayOf(), 155, mBinding.rvWifi) == null) {
                mBinding.rvWifi.adapter = wifiAdapter
            }
            // Takes only indices 0 and 1 of leading. When leading is null the list stays empty,
            // and assigning it clears the grid.
            val items = mutableListOf<Any>()
            connectInfo.leading?.let { leading ->
                for (rowIndex in 0..1) {
                    items.add(leading[rowIndex])
                }
            }
            // Replaces the whole list and rebinds every row, because notifyDataSetChanged gives no
            // per-item diff.
            wifiAdapter.items = items
            wifiAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int =  R.layout.wifi_fragment_wifi_header

    override fun initView() {
        // The branch order matches the observer's, so the label shown always describes the action
        // this tap performs.
        ViewClicks.setOnSingleClick(mBinding.tvAction){
            val mModel = this.mModel
            val activity = requireActivity()
            if(!LocationUtil.hasLocationPermission()){
                // When the permission can only be granted from settings, opens location settings
                // and launches AfterSettingsTask on the model. Otherwise it asks for the
                // permission directly.
                if(PermissionState.shouldOpenSettings()){
                    LocationUtil.openLocationSettings()
                    ViewModelLauncher.launch(mModel, AfterSettingsTask(null))
                }else {
                    // 请求位置权限
                    mModel.requestLocationPermission(activity)
                }
            }else  if (!LocationUtil.isLocationEnabled()) {
                LocationUtil.openAppSettings()
            }
            else{
                if(!WifiUtil.isWifiEnabled2()){
                    // Wi-Fi off: EnableWifiTask runs on the model. When everything is ready,
                    // UpdateInfo(12) is handed to the model's item-click handling.
                    ViewModelLauncher.launch(mModel, EnableWifiTask(mModel, null))
                }else{
                    mModel.handleItemClick(
                        activity,
                        UpdateInfo(12),
                        null
                    )
                }

            }
        }
        // Starts the guide animation at once if the button is already laid out with no layout
        // pending. Otherwise it waits for the first layout change and removes the listener there,
        // so the animation starts only once.
        if (mBinding.tvAction?.isLaidOut == true && mBinding.tvAction?.isLayoutRequested == false) {
            animatorHolder.start(null)
        } else {
            // 监听布局完成
            mBinding.tvAction?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    animatorHolder.start(null)
                }
            })
        }
        val mRvWifi = mBinding.rvWifi
        // Two columns, so the at most two items built in the observer fill a single row.
        mRvWifi.layoutManager = GridLayoutManager(context, 2)
    }

    fun showConnectedState(info: ConnectInfo) {
        mBinding.ivIcon.setImageResource(R.drawable.wifi_icon_connect_wifi)
        mBinding.tvSsid.text = info.ssid
    }

    fun showWifiClosed() {
        mBinding.ivIcon.setImageResource(R.drawable.wifi_icon_wifi_close)
        mBinding.tvSsid.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 211)
    }

    fun showWifiNotConnected() {
        mBinding.ivIcon.setImageResource(R.drawable.wifi_icon_wifi_not_connected)
        mBinding.tvSsid.text = StringCodec.decode(byteArrayOf(), 230)
        mBinding.tvStatusTitle.text = StringCodec.decode(byteArrayOf(), 37)
    }

    fun showMobileState(info: ConnectInfo) {
        mBinding.ivIcon.setImageResource(R.drawable.wifi_icon_connect_mobile)
        // Ordinals 2 to 5 each get their own label. The else branch covers any other ordinal
        // passed in directly.
        mBinding.tvSsid.text = when (info.networkType.ordinal) {
            2 -> StringCodec.decode(byteArrayOf(), 167)
            3 -> StringCodec.decode(byteArrayOf(), 117)
            4 -> StringCodec.decode(byteArrayOf(), 84)
            5 -> o00Ooo0o.oo0OoOOo(byteArrayOf(), 88)
            else -> StringCodec.decode(byteArrayOf(), 138)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls start(null) on the guide animator, then clears the rotation that onResume started
        // on ivRotate.
        animatorHolder.start(null)
        mBinding.ivRotate.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header refreshes whenever the user comes back to the
        // screen.
        NetworkData.getInstance().loadConnectInfo()
        val rotateAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        // 添加线性插值器
        rotateAnim.interpolator = LinearInterpolator()
        mBinding.ivRotate.startAnimation(rotateAnim)
    }

}
