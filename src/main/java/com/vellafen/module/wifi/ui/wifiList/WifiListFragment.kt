/*
 * Runs the Wi-Fi list screen: a toolbar, a swipe-to-refresh RecyclerView of connection entries and
 * state rows, and an ad container. The NetworkData singleton's connect-info and Wi-Fi-list
 * LiveData are merged into one MediatorLiveData. Each true emission passes both current values to
 * ConnectWifiCoroutine on the activity-scoped WifiViewModel. The model's scanResults then feed
 * updateList in a coroutine that a newer result cancels. onResume starts both loads, so the
 * sources refill each time the screen returns. Taps on entries are routed by connected, metered
 * and network-generation state, and taps on state rows by the WifiState ordinal.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.network.WifiState
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.list.adapter.ItemAdapter
import lib.core.common.res.ResUtils
import app.ui.base.BaseRecyclerAdapter
import app.base.mvvm.BaseBindingFragment
import app.util2.LocationUtil
import app.util2.WifiUtil
import app.util2.launchCatching
import cn.wpandroideb.lictsalloy.vs.R
import app.wifi.binding.WifiListBinding
import app.ui.fragment.action.DialogLauncher
import app.input.util.AppLog
import app.wifi.list.adapter.WifiInfoAdapter
import app.wifi.list.adapter.WifiStateBinder
import app.wifi.dialog.password.WifiMenuDialog
import app.wifi.connecting.ConnectingDialogFragment
import app.wifi.connect.viewmodel.ConnectWifiCoroutine
import app.wifi.connect.viewmodel.WifiViewModel
import app.wifi.connect.viewmodel.WifiViewModelFactory
import app.network.receiver.ConnectionInfo
import app.network.receiver.NetworkData
import app.module.wifi.ui.list.update.updateList
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

@Route(path = "/wifi/fragment/wifi_list")
class WifiListFragment: BaseBindingFragment<WifiListBinding, WifiViewModel>(){

    companion object {
        /**
         * Runs once, when the WifiListFragment class is first initialised, not per fragment
         * instance.
         */
        init {
            Base64KeyDecoder.decode(byteArrayOf(), 247)
        }
    }

    var lastUpdateTime = 0L

    /**
     * Holds the running list-update coroutine so that a newer scan result can cancel it before
     * starting its own.
     */
    private var job: Job? = null

    override fun getLayoutId(): Int = R.layout.wifi_fragment_wifi_list

    /**
     * Scoped to the activity's ViewModelStore, so this fragment shares one WifiViewModel with any
     * other code that asks the same activity for it.
     */
    override fun getViewModel(): WifiViewModel
        = ViewModelProvider(requireActivity(), WifiViewModelFactory())
            .get(WifiViewModel::class.java)


    /**
     * Loads the ad once when data is first initialised; the same steps run again on each
     * pull-to-refresh.
     */
    override fun initData() {
        val activity = requireActivity()
        // XOR-chained key for the ad loader
        val bytes = byteArrayOf()
        // Goes from the last byte down to index 1 so each byte is XORed with a predecessor that is
        // still unchanged; going forward would XOR against bytes already rewritten. With fewer
        // than two bytes the range is empty and nothing runs.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is XORed with a fixed constant instead.
        if (bytes.isNotEmpty()) bytes[0] = (198.toByte().toInt() xor bytes[0].toInt()).toByte()
        mModel.showAd(activity, String(bytes, Charsets.UTF_8), mBinding.adContainer)
    }

    override fun initObserver() {
        super.initObserver()
        // Both sources only ever set true, and LiveData dispatches every setValue, so the observer
        // below runs once per change of either source. The sources are only listened to while the
        // view lifecycle is active.
        val netWorkCan = MediatorLiveData<Boolean>().apply {
            addSource(NetworkData.getInstance().connectInfoLiveData, ConnectObserver(this))
            addSource(NetworkData.getInstance().wifiInfoListLiveData) {
                // Clearing refreshState triggers its observer, which stops the swipe spinner once
                // a new Wi-Fi list arrives.
                mModel.refreshState.value = false
                value = true
            }
        }
        netWorkCan.observe(viewLifecycleOwner, Observer {
            // Compared with true because the mediator's value is a nullable Boolean.
            if (it == true) {
                // Reads the current value of both sources, not just the one that changed, so the
                // coroutine gets a matching pair; either may still be null if its load has not
                // finished.
                val connectCan = NetworkData.getInstance().connectInfoLiveData.value
                val wifiLis = NetworkData.getInstance().wifiInfoListLiveData.value
                AppLog.logMessage(
                    StringDecoder.decode(byteArrayOf(), 35),
                    Base64KeyDecoder.decode(byteArrayOf(), 113),
                )
                // ConnectWifiCoroutine is called with mModel as its receiver, inside the model's
                // launchCatching helper.
                mModel.launchCatching { mModel.ConnectWifiCoroutine(wifiLis, connectCan) }
            }
        })

        mModel.scanResults.observe(viewLifecycleOwner, Observer {
            // Cancelling first means an older, slower update cannot finish after a newer one and
            // overwrite the list.
            job?.cancel()
            job = scope.launch {
                updateList(it)
            }
        })

        // Stops the spinner on any emission, whatever its value.
        mModel.refreshState.observe(viewLifecycleOwner){
            mBinding.refreshLayout.isRefreshing = false
        }

    }

    override fun initView() {
        // The light-status-bar flag needs API 23, so older devices keep their default system UI;
        // LAYOUT_FULLSCREEN lets content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        mBinding.toolbarInclude.toolbarLayout.setBackgroundResource(R.color.white)
        mBinding.toolbarInclude.toolbar.apply {
            title = StringDecoder.decode(byteArrayOf(), 4)
            setTitleTextColor(ResourcesCompat.getColor(ResUtils.getResources(), R.color.OpenColorTextBlack, null))
            navigationIcon = ResUtils.getResources().getDrawable(R.drawable.wifi_icon_back_black, null)
            setNavigationOnClickListener{
                // Back is only signalled through the model's backEvent; this fragment does not pop
                // itself.
                mModel.backEvent.value = true
            }
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        mBinding.refreshLayout.run {
            setColorSchemeResources(R.color.WifiColorGreen)
            // Each pull refreshes through the model and reloads the ad, repeating the steps from
            // initData.
            setOnRefreshListener {
                mModel.refresh()
                val activity = requireActivity()
                // XOR-chained key for the ad loader
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (198.toByte().toInt() xor bytes[0].toInt()).toByte()
                mModel.showAd(activity, String(bytes, Charsets.UTF_8), mBinding.adContainer)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Both loads report through the LiveData merged in initObserver, which then drives the
        // list update.
        NetworkData.getInstance().loadConnectInfo()
        NetworkData.getInstance().loadWifiInfoList()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Deferred because itemClickListener and stateListener are declared further down; an eager
     * initialiser would run before they are assigned and store null listeners.
     */
    private val itemAdapterLazy: Lazy<ItemAdapter> = lazy {
        ItemAdapter().apply {
            register(ConnectionInfo::class,
                WifiInfoAdapter().apply {
                    onItemClickListener = itemClickListener
                })
            register(WifiState::class,
                WifiStateBinder().apply {
                    onItemClickListener = stateListener
                })
        }
    }

    /**
     * A private extension on the base fragment type, so only this class sees it; it resolves to
     * the single lazily built adapter.
     */
    private val BaseBindingFragment<WifiListBinding, WifiViewModel>.itemAdapter: ItemAdapter
        get() = itemAdapterLazy.value

    // the list's binding and adapter, as its update (updateList) reads them
    val binding get() = mBinding
    val adapter: ItemAdapter get() = itemAdapter

    /**
     * Handles taps on a Wi-Fi entry: the more icon opens the menu, and any other tap logs, reports
     * an event and then picks a dialog from the entry's state.
     */
    private val itemClickListener = object: BaseRecyclerAdapter.OnItemClickListener<ConnectionInfo>{
        override fun onItemClick(
            view: View,
            position: Int,
            itemViewBinder: ConnectionInfo
        ) {
            // Only the more icon opens the menu here, in the parent fragment manager; every other
            // view in the row goes to the else branch.
            if (view.id==R.id.item_wifi_info_more_iv) {
                val tag = StringDecoder.decode(byteArrayOf(), 92)
                val builder = StringBuilder()
                // The position goes into the builder ahead of the suffix and the entry, so the log
                // gets a single combined line.
                BuilderStrings.appendInt(byteArrayOf(), 213, builder, position)
                AppLog.logMessage(
                    tag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 60)).append(itemViewBinder).toString()
                )
                WifiMenuDialog.newInstance(itemViewBinder).show(
                    parentFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 244))


            } else {
                val tag = Base64KeyDecoder.decode(byteArrayOf(), 58)
                val builder = StringBuilder()
                BuilderStrings.appendPosition(byteArrayOf(), 144, builder, position)
                AppLog.logMessage(
                    tag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 145)).append(itemViewBinder).toString()
                )
                val diaL = DialogLauncher
                val activity = requireActivity()
                // Reports one of two events, chosen by whether the tapped entry is already
                // connected.
                if (itemViewBinder.connected) {
                    EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 46))
                } else {
                    EventDispatcher.report(Base64KeyDecoder.decode(byteArrayOf(), 124))
                }
                when{
                    // Branches are tested in order, so a connected entry opens the menu on the
                    // activity's fragment manager even if it is metered.
                    itemViewBinder.connected ->{
                        AppLog.logger.d(
                            Base64KeyDecoder.decode(byteArrayOf(), 160) + " " + StringDecoder.decode(byteArrayOf(), 154))
                        val dialog = WifiMenuDialog.newInstance(itemViewBinder)
                        // onNext is empty, so any result the dialog emits is dropped.
                        dialog.showForResult(activity.supportFragmentManager, Base64KeyDecoder.decode(byteArrayOf(), 1))
                            .subscribeBy(onNext = { })
                    }
                    // A not-connected entry reaches DialogLauncher only if it is unmetered and
                    // getNetworkGeneration() is not 1; metered or generation-1 entries fall to the
                    // connecting dialog.
                    !itemViewBinder.metered && itemViewBinder.getNetworkGeneration()!=1 ->{
                        AppLog.logMessage(
                            Base64KeyDecoder.decode(byteArrayOf(), 40),
                            Base64KeyDecoder.decode(byteArrayOf(), 43))
                        diaL.show(activity, itemViewBinder)
                    }

                    else -> {
                        AppLog.logMessage(
                            StringDecoder.decode(byteArrayOf(), 96),
                            StringDecoder.decode(byteArrayOf(), 238))
                        // Shown on the activity's fragment manager like the connected-menu case,
                        // with its result also ignored.
                        val dialog = ConnectingDialogFragment.newInstance(itemViewBinder, "")
                        dialog.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 102))
                            .subscribeBy(onNext = { })
                    }
                }
            }
        }
    }

    /**
     * Handles taps on state rows. Dispatch is by ordinal, so reordering WifiState's constants
     * changes which action a row triggers.
     */
    private val stateListener = object : BaseRecyclerAdapter.OnItemClickListener<WifiState> {
        override fun onItemClick(view: View, position: Int, itemViewBinder: WifiState) {
            AppLog.logMessage(
                Base64KeyDecoder.decode(byteArrayOf(), 197),
                StringDecoder.decode(byteArrayOf(), 199) + itemViewBinder)
            // Dispatches on the state's position in the WifiState declaration
            when (itemViewBinder.ordinal) {
                // Ordinals 3 and 7, like every unlisted ordinal, turn Wi-Fi on; only 5 and 6 do
                // anything else.
                3, 7 ->
                    WifiUtil.setWifiEnabled2(true)
                // Ordinal 5 opens the system location settings, and 6 has the model open settings
                // using the activity.
                5 ->
                    LocationUtil.openLocationSettings()
                6 ->
                    mModel.openSettings(requireActivity())
                else ->
                    WifiUtil.setWifiEnabled2(true)
            }
        }

    }
}
