/*
 * Drives one connection attempt from a dialog. newInstance packs the network and password into
 * arguments, and onViewCreated reads them back. onViewCreated then wires four observers, three on
 * the fragment's view model and one on NetworkData's events, and starts two coroutines in the view
 * model: the timeout and the connection. updateState records a new state and cancels the timeout
 * job. dispatchResult hands a NetworkState ordinal to setResult. The fragment passes itself to
 * each observer and to the timeout action, which is how they reach it.
 */
package app.wifi.connecting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.receiver.NetworkData
import app.wifi.connect.viewmodel.WifiViewModel
import app.wifi.connect.viewmodel.WifiViewModelFactory
import app.base.ui.core.dialog.BaseDialogFragment
import app.network.receiver.ConnectionInfo
import app.util2.launchCatching
import app.wifi.binding.ConnectingBinding
import app.list.adapter.ItemAdapter
import app.wifi.list.adapter.ConnectingItemAdapter
import app.wire.packet.item.Token
import app.wire.packet.item.MenuStateHolder
import cn.wpandroideb.lictsalloy.vs.R
import com.vellafen.sceneslib.manager.network.NetworkState

/** The state the timeout and the network events move the connecting dialog to. */
typealias ConnectingUiState = ConnectingDialogFragment

/**
 * The connecting dialog: joins the network with the given password, shows its three steps and a progress
 * bar over the timeout, and gives the result (a [NetworkState] ordinal) when it closes.
 */
class ConnectingDialogFragment : BaseDialogFragment() {

    /**
     * Set in createBinding; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: ConnectingBinding

    /** The step rows. */
    val connectionViewModel = ItemAdapter().apply { register(Token::class, ConnectingItemAdapter()) }

    val dialogViewModel: ConnectingViewModel by lazy {
        ViewModelProvider(this, ConnectingViewModelFactory()).get(ConnectingViewModel::class.java)
    }

    /**
     * Scoped to the activity, so other fragments of that activity share the model. It is only
     * built on the first read of value.
     */
    val mainViewModelLazy: Lazy<ViewModel> = lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiViewModel::class.java)
    }

    /** The network being joined. */
    val resultHolder = ResultHolder()

    /** The last state shown: a [NetworkState] ordinal, or 5 on timeout. */
    var state = NetworkState.CONNECTING.ordinal
        private set

    class ResultHolder {
        var result: Any? = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_connecting, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With isCancelable false, back and outside taps don't close the dialog, so only code ends
        // it.
        isCancelable = false
        // The !! throws if ARG_INFO is absent, so the fragment must be built through newInstance.
        val info = requireArguments().getParcelable<ConnectionInfo>(ARG_INFO)!!
        // A missing password becomes an empty string, never null.
        val password = requireArguments().getString(ARG_PASSWORD).orEmpty()
        resultHolder.result = info
        binding.setMenuState(MenuStateHolder().apply { value.set(info) })

        // These observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed.
        dialogViewModel.connectionItems.observe(viewLifecycleOwner, ConnectingListObserver(this))
        dialogViewModel.resultIds.observe(viewLifecycleOwner, CountObserver(this))
        dialogViewModel.progress.observe(viewLifecycleOwner, ProgressObserver(this))
        NetworkData.getInstance().networkEventLiveData.observe(viewLifecycleOwner, ConnectingStateObserver(this))

        // The job is kept in the view model so updateState can cancel the timeout once a state
        // arrives.
        dialogViewModel.job = dialogViewModel.launchCatching {
            ConnectTimeoutAction(dialogViewModel, TIMEOUT_MILLIS, this).run()
        }
        // The connection runs alongside the timeout. Its job is not stored, so updateState does
        // not cancel it.
        dialogViewModel.launchCatching { dialogViewModel.connectingCoroutine(info, password, this) }
    }

    /** Shows a failed state and stops the timeout. */
    fun updateState(state: Int) {
        this.state = state
        dialogViewModel.job?.cancel()
    }

    fun dispatchResult(state: NetworkState) {
        setResult(state.ordinal)
    }

    companion object {
        const val TIMEOUT_MILLIS = 20_000L
        /**
         * These keys are shared by newInstance and onViewCreated, so they must match.
         */
        private const val ARG_INFO = "connection_info"
        private const val ARG_PASSWORD = "password"

        @JvmStatic
        fun newInstance(info: ConnectionInfo, password: String): ConnectingDialogFragment =
            ConnectingDialogFragment().apply {
                // Arguments survive the fragment being recreated, so onViewCreated can read them
                // again after a restore.
                arguments = Bundle().apply {
                    putParcelable(ARG_INFO, info)
                    putString(ARG_PASSWORD, password)
                }
            }
    }
}
