/*
 * Shows a two-column grid of tool entries, fed by a view model shared with the host activity, and
 * turns the torch off whenever the screen stops. initView sets up the toolbar, the grid layout and
 * the torch's camera manager. initObserver then watches the view model's tool list and pushes each
 * new list into a lazily built adapter, attaching that adapter to the list view when a check on
 * the list view returns null. onStop and onDestroyView both turn the torch off and then refresh
 * every row.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import android.graphics.Color
import android.hardware.camera2.CameraManager
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import java.util.ArrayList

import app.util.log.Logger
import app.util.codec.StringDecoder as TextCodec
import app.util.codec.StringDecoder as HiddenCalls
import app.ui.context.getAppContext
import app.base.mvvm.SimpleBindingFragment
import app.base.mvvm.UiEventViewModel
import app.scenes.tools.ui.ToolItemClickListener
import app.tools.menu.adapter.ToolMenuAdapter
import app.scenes.tools.ui.ToolsViewModel
import app.scenes.tools.ui.ToolsViewModelFactory
import app.torch.control.TorchControl
import app.torch.tools.model.ToolItem
import app.torch.tools.model.ToolsData
import app.list.adapter.ItemAdapter
import app.scenes.tools.databinding.FragmentToolsBinding
import cn.wpandroideb.lictsalloy.vs.R

import app.util.codec.StringDecoder

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : SimpleBindingFragment() {

    /**
     * Built on first use and registered only for ToolItem rows; the click listener receives both
     * this fragment and the adapter itself.
     */
    val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            val binder = ToolMenuAdapter()
            binder.onItemClickListener = ToolItemClickListener(this@ToolsFragment, this)
            register(ToolItem::class.java, binder)
        }
    }

    override fun getLayoutId(): Int = R.layout.cleanupx_fragment_tools

    override fun getViewModel(): UiEventViewModel {
        // Scoped to the activity, so every fragment of the same activity asking for ToolsViewModel
        // gets this one instance and its tool list.
        return ViewModelProvider(requireActivity(), ToolsViewModelFactory())[ToolsViewModel::class.java]
    }

    override fun initData() {
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 217), TextCodec.decode(byteArrayOf(), 11) + this)
    }

    override fun initObserver() {
        super.initObserver()
        Logger.logInfo(TextCodec.decode(byteArrayOf(), 210), TextCodec.decode(byteArrayOf(), 223) + this)
        (mModel as ToolsViewModel).apply {
            // Tied to the view's lifecycle, so the callback stops when the view is destroyed, and
            // a recreated view registers a fresh observer.
            toolsLiveData.observe(viewLifecycleOwner, Observer<ToolsData> { toolsData ->
                if (HiddenCalls.call(byteArrayOf(), 62, (mBinding as FragmentToolsBinding).rvList) == null) {
                    (mBinding as FragmentToolsBinding).rvList.adapter = adapter
                }
                // Copies into a new list; a null items field leaves the list empty, which clears
                // the grid on the next refresh.
                val items = ArrayList<ToolItem>()
                toolsData.items?.let { items.addAll(it) }
                adapter.setItems(items)
                adapter.notifyDataSetChanged()
            })
        }
    }

    override fun initView() {
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 203), TextCodec.decode(byteArrayOf(), 8) + this)

        TorchControl.isTurnOn = false
        // The camera manager comes from the application context rather than the fragment's, and
        // the torch flag is set to off both before and after it is assigned.
        TorchControl.cameraManager = getAppContext().getSystemService(TextCodec.decode(byteArrayOf(), 12)) as CameraManager
        TorchControl.isTurnOn = false

        (mBinding as FragmentToolsBinding).toolbar.run {
            toolbarLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 47)))
            val toolbar = this.toolbar
            toolbar.title = StringDecoder.decode(byteArrayOf(), 252)
            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    activity?.onBackPressed()
                }
            })
        }

        (mBinding as FragmentToolsBinding).rvList.run {
            // Two columns per row.
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TorchControl.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The torch is turned off here and again in onDestroyView, so it goes off when the screen
        // stops even if the view is kept.
        TorchControl.turnOff()
        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val INITIAL_POSITION = 0

        init {
            StringDecoder.decode(byteArrayOf(), 131)
        }
    }
}
