/*
 * Shows a bottom-placed menu dialog for one Wi-Fi connection, listing different grid items
 * depending on whether that connection is connected. newInstance stores the ConnectionInfo in the
 * shared RouteServiceHolder, and onActivityCreated reads it back, so a dialog created any other
 * way finds nothing and dismisses itself. After a successful read it binds the info, sets up a
 * four-column grid, wires the close button and fills the lazily built adapter, whose item clicks
 * go to VerifyDialogClickListener.
 */
package app.wifi.dialog.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.analytics.throttle.EventDispatcher
import app.base.ui.core.dialog.BaseDialogFragment
import app.base.ui.route.RouteServiceHolder
import app.list.adapter.ItemAdapter
import app.util.codec.StringDecoder
import app.network.throttle.setOnDebouncedClickFunction
import app.wifi.feature.connect.R
import app.wifi.binding.WifiDialogMenuBinding
import app.wifi.list.adapter.WifiMenuAdapter
import app.wifi.connect.viewmodel.WifiViewModel
import app.wifi.connect.viewmodel.WifiViewModelFactory
import app.wire.packet.item.DefaultPacket
import app.network.receiver.ConnectionInfo
import app.util.codec.StringDecoder as TextDecoder

class WifiMenuDialog : BaseDialogFragment() {
    /**
     * Scoped to the host activity, so the first access needs an attached activity.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiViewModel::class.java)
    }

    /**
     * Assigned in inflateBinding; reading it before then throws.
     */
    lateinit var binding : WifiDialogMenuBinding

    /**
     * Stays null until onActivityCreated reads the stored value.
     */
    var args : ConnectionInfo? = null

    /**
     * Built once per dialog; every DefaultPacket item is drawn by one WifiMenuAdapter whose clicks
     * carry this dialog.
     */
    private val adapter by lazy {
        ItemAdapter().apply {
            val menuAdapter = WifiMenuAdapter()
            menuAdapter.onItemClickListener = VerifyDialogClickListener(this@WifiMenuDialog)
            register(DefaultPacket::class, menuAdapter)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 220)
        }

        /**
         * Passes the info through the process-wide holder instead of fragment arguments.
         */
        fun newInstance(info: ConnectionInfo) : WifiMenuDialog =
            RouteServiceHolder.getInstance().run {
                put(StringDecoder.decode(byteArrayOf(), 162), info)
                return@run WifiMenuDialog()
            }
    }

    override fun getLayoutId(): Int = R.layout.wifi_dialog_menu

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = WifiDialogMenuBinding.inflate(inflater, container, false).apply {
        binding = this
    }

    override fun setupWindow(window: Window) {
        window.setWindowAnimations(R.style.WifiDialogBottom2Top)
    }
    override fun getGravity(): Int = 80

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 237))
        // The safe cast gives null when the entry is missing or holds another type.
        args = RouteServiceHolder.getInstance().get(TextDecoder.decode(byteArrayOf(), 102)) as? ConnectionInfo
        if (args == null) {
            // The state-loss variant avoids an exception if the state has already been saved.
            dismissAllowingStateLoss()
            return
        }

        binding.setInfo(args)
        // With four columns, the six connected items fill one full row plus two, and the three
        // others fit in one row.
        val gridLayoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.btnClose.setOnDebouncedClickFunction {
            EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 192))
            dismiss()
        }
        val dataList = arrayListOf<DefaultPacket>().apply {
            // Comparing with true treats a null flag as not connected.
            if (args?.connected == true){
                add(DefaultPacket(12))
                add(DefaultPacket(11))
                add(DefaultPacket(9))
                add(DefaultPacket(4))
                add(DefaultPacket(1005))
                add(DefaultPacket(1007))
            } else {
                add(DefaultPacket(1008))
                add(DefaultPacket(11))
                add(DefaultPacket(1005))
            }
        }
        // Attaches the adapter only once, so a repeat call reuses it.
        if (binding.recyclerView.adapter == null){
            binding.recyclerView.adapter = adapter
        }
        adapter.setItems(dataList)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
