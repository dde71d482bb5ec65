/*
 * Shows the details of one Wi-Fi connection, passed in the fragment arguments, and lets the user
 * act on it. initData reads the ConnectionInfo and starts LoadWifiDetailsCoroutine on the view
 * model. initObserver pushes each list from mModel.items into a MultiTypeAdapter. initView styles
 * the header and sets up the action button, whose look and click path depend on
 * detailArgs.connected. initView reads detailArgs, so it relies on initData having set it first.
 */
package com.vellafen.module.wifi.ui.detail

import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.network.throttle.setOnDebouncedClickFunction
import app.input.util.AppLog

import android.os.Build
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

import app.ui.context.getAppResources
import com.vellafen.baselib.coroutine.launchCatching
import app.base.mvvm.BaseBindingFragment
import com.vellafen.baseui.ext.setTextColorRes
import com.vellafen.module.wifi.R
import app.wifi.binding.DetailBinding
import app.wire.packet.item.TextToken
import app.wifi.detail.ConnectionStateHandler
import app.wifi.detail.RemoveConnectCoroutine
import app.wifi.detail.LoadWifiDetailsCoroutine
import app.wifi.detail.NoOpIntConsumer
import app.wifi.detail.WifiDetailViewModel
import app.wifi.detail.WifiDetailViewModelFactory
import app.wifi.dialog.password.WifiPasswordDialogFragment
import app.wifi.dialog.password.WifiPasswordDialog
import app.wifi.list.adapter.WifiAdapter
import app.network.receiver.ConnectionInfo
import io.reactivex.rxjava3.kotlin.subscribeBy
import unnamed.AdConfigEntry

@Route(path = "/wifi/fragment/detail")
class WifiDetailFragment : BaseBindingFragment<DetailBinding, WifiDetailViewModel>() {

    /**
     * Built on first access through the adapter getter. Only TextToken items are registered, each
     * bound by WifiAdapter.
     */
    private val adapterLazy by lazy {
        MultiTypeAdapter().apply {
            register(TextToken::class, WifiAdapter())
        }
    }

    /**
     * Set only in initData when arguments exist. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailArgs: ConnectionInfo

    override fun getLayoutId() = R.layout.wifi_fragment_detail

    /**
     * The provider is scoped to the activity, so every fragment of that activity gets the same
     * view model instance. WifiDetailViewModelFactory supplies it on first request.
     */
    override fun getViewModel() =
        ViewModelProvider(
            requireActivity(),
            WifiDetailViewModelFactory()
        ).get(WifiDetailViewModel::class.java)

    override fun initData() {
        arguments?.let {
            // The `!!` makes a missing parcel fail immediately with a NullPointerException rather
            // than later in initView.
            detailArgs =
                it.getParcelable<ConnectionInfo>(Base64KeyDecoder.decrypt2(byteArrayOf(), 80))!!
            AppLog.logMessage(
                StringDecoder.decrypt(byteArrayOf(), 54),
                Base64KeyDecoder.decrypt2(byteArrayOf(), 171) + detailArgs
            )
            // The details are loaded for the parcel just read. The view model is passed so the
            // coroutine can work on it.
            launchCatching(mModel, LoadWifiDetailsCoroutine(mModel, detailArgs, null))
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission replaces the whole list shown.
        mModel.items.observe(this, Observer {
            // The adapter is attached to the list only once
            if (BuilderStrings.dynamicCall(byteArrayOf(), 34, mBinding.recyclerView) == null) {
                mBinding.recyclerView.adapter = adapter
            }
            adapter.items = it
            // There is no diffing, so every row is rebound on each emission.
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the guard.
        // LAYOUT_FULLSCREEN lets content draw under the status bar, which the white statusBar view
        // below then fills.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mBinding.header.apply {
            statusBar.setBackgroundResource(R.color.white)
            toolbar.apply {
                title = Base64KeyDecoder.decrypt2(byteArrayOf(), 129)
                setTitleTextColor(
                    ResourcesCompat.getColor(
                        getAppResources(), R.color.OpenColorTextBlack,
                        null
                    )
                )
                navigationIcon =
                    getAppResources().getDrawable(
                        R.drawable.wifi_icon_back_black,
                        null
                    )
                // Back is emitted as an event on the view model rather than popping here. Whatever
                // observes backEvent decides what happens.
                setNavigationOnClickListener {
                    mModel.backEvent.emit(true)
                }
            }
        }

        val newLinearLayoutManager =
            LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = newLinearLayoutManager

        mBinding.actionButton.apply {
            // A connected network gets a gray button and a disconnected one gets a green button.
            // The same flag picks the click path below.
            if (detailArgs.connected) {
                setBackgroundResource(R.drawable.wifi_shape_round_bg_gray)
                text = Base64KeyDecoder.decrypt2(byteArrayOf(), 4)
                setTextColorRes(R.color.base_text_black)
            } else {
                setBackgroundResource(R.drawable.scenes_shape_btn_green)
                text = Base64KeyDecoder.decrypt2(byteArrayOf(), 56)
                setTextColorRes(R.color.base_text_white)
            }

            // Rapid repeat taps are debounced, so one press does not open two dialogs or start two
            // coroutines.
            setOnDebouncedClickFunction {
                if (detailArgs.connected) {
                    val fragmentActivity = requireActivity()
                    // On API 23 and above a confirmation dialog is shown. On API 22 and below the
                    // connection is removed at once, with no prompt.
                    if (Build.VERSION.SDK_INT > 22) {
                        val dialog = WifiPasswordDialogFragment()
                        dialog.title = StringDecoder.decrypt(byteArrayOf(), 170)
                        dialog.setContent(Base64KeyDecoder.decrypt2(byteArrayOf(), 55))
                        dialog.setCancelAction(AdConfigEntry.cancelAction)
                        dialog.setConfirm(
                            StringDecoder.decrypt(byteArrayOf(), 70),
                            AdConfigEntry.confirmAction
                        )
                        // The dialog result is passed to NoOpIntConsumer.
                        dialog.showForResult(
                            fragmentActivity.supportFragmentManager,
                            StringDecoder.decrypt(byteArrayOf(), 193)
                        ).subscribeBy(onNext = NoOpIntConsumer)
                    } else {
                        launchCatching(mModel, RemoveConnectCoroutine(mModel, detailArgs, null))
                    }
                } else {
                    val fragmentActivity = requireActivity()
                    // A password dialog is built for this connection. Its results go to
                    // ConnectionStateHandler, which holds the shared view model.
                    WifiPasswordDialog.create(detailArgs)
                        .showForResult(
                            fragmentActivity.supportFragmentManager,
                            Base64KeyDecoder.decrypt2(byteArrayOf(), 46)
                        ).subscribeBy(onNext = ConnectionStateHandler(mModel))
                }
            }
        }
    }

    /**
     * Delegates to adapterLazy, so the first observer emission is what builds the adapter.
     */
    private val adapter: MultiTypeAdapter
        get() = adapterLazy

}
