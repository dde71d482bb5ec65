/*
 * Binds the network check header layout to a view model shared at activity level, shows a text
 * built from the size of its source list, and sets up an underlined link that opens a route. The
 * current source list is attached as that route's argument. The view model is obtained through
 * NetworkCheckViewModelFactory.
 */
package app.landing.networkcheck.header

import android.graphics.Paint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.BaseBindingFragment
import app.network.throttle.Router
import app.network.throttle.setOnDebouncedClickFunction
import app.client.scenes.R
import app.client.scenes.databinding.NetworkCheckBinding
import app.landing.networkcheck.header.AdLog as ScenesViewModel
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as ByteDecoder
import app.util.codec.StringDecoder

/**
 * 网络检查页面头部组件
 */
class NetworkCheckHeaderFragment : BaseBindingFragment<NetworkCheckBinding, ScenesViewModel>() {
    companion object {
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_network_check
    }

    /**
     * Scoping to requireActivity gives every fragment of the same activity one shared instance, so
     * the source list seen here is shared; this needs the fragment to be attached.
     */
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(
            ScenesViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        // Updates stop once the view is destroyed, and a null list is shown as a count of 0.
        mModel.sourceList.observe(viewLifecycleOwner, Observer {
            mBinding.txtSources.text =
                BuilderStrings.newBuilder(byteArrayOf(), 180, mBinding.txtSources)
                    .append(StringDecoder.decode(byteArrayOf(), 133)).append(it?.size ?: 0)
                    .append(StringDecoder.decode(byteArrayOf(), 43)).toString()
        })
    }

    override fun initView() {
        mBinding.txtSearchRule.text = StringDecoder.decode(byteArrayOf(), 252)
        mBinding.txtSearchRule.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.txtSearchRule.setOnDebouncedClickFunction {
            // The argument lambda reads the list when it runs, so the value at click time is sent.
            Router.openRouteWithArgForResult(
                requireContext(), ByteDecoder.decode(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 174), {
                    // The list is only passed along when there is one and it is an ArrayList
                    val list = mModel.sourceList.value
                    if (list is ArrayList) {
                        it.withParcelableArrayList(ByteDecoder.decode(byteArrayOf(), 83), list)
                    }
                }
            )
        }
    }

    override fun initData() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
