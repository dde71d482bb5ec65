/*
 * Hosts a screen whose child fragment comes from the pager host, with a close button, an open
 * button and an optional view controlled by an argument. Once the activity is created, the child
 * is added to the container, both click listeners are set, and the optional view's visibility is
 * chosen. The close path and the open path each log an event and finish the activity, and first
 * visibility also logs an event.
 */
package app.lock.popup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.di.AppGraph
import app.ui.base.core.BaseBindingFragment
import app.fragment.pager.PagerHost
import app.lock.screen.lsc.module.R
import app.lock.screen.lsc.module.databinding.LockScreenContainerBinding
import app.router.callback.HandlerProvider
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder as TextCodec

class LockScreenFragment : BaseBindingFragment<LockScreenContainerBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {

        // Passing false leaves attaching the root view to the caller rather than to the container
        // here.
        val binding = LockScreenContainerBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // createFragment may return null, in which case no child is added and the container stays
        // empty.
        PagerHost.getInstance().createFragment(0, StringCipher.decode(byteArrayOf(), 157))
            ?.let {
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.container,
                        it,
                        TextCodec.decode(byteArrayOf(), 77)
                    ).commit()
            }
        binding.closeButton.setOnClickListener {
            // Each byte is chained with the previous one, the first with a fixed key
            EventDispatcher.onEventDropped(run {
                val bs = byteArrayOf()
                // The loop runs from the end down to index 1, so each byte is XORed with its
                // predecessor before that predecessor changes; for bytes [a, b], index 1 becomes b
                // xor a, then index 0 becomes 219 xor a.
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (219 xor bs[0].toInt()).toByte()
                String(bs, Charsets.UTF_8)
            })
            requireActivity().finish()
        }
        // A missing arguments bundle or a missing key counts as false and hides the view.
        binding.optionalView.visibility =
            if (arguments?.getBoolean(StringCipher.decode(byteArrayOf(), 109), false) == true)
                View.VISIBLE else View.GONE
        binding.openButton.setOnClickListener {

            (AppGraph.baseAppComponent.disabledState as? HandlerProvider)?.let {
                EventDispatcher.onEventDropped(run {
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (128 xor bs[0].toInt()).toByte()
                    String(bs, Charsets.UTF_8)
                })
                val intent = Intent().apply {
                    data = Uri.parse(StringCipher.decode(byteArrayOf(), 20))
                }
                // The activity still finishes when intentHandler is null and the intent goes
                // unhandled.
                it.intentHandler?.handle(requireContext(), intent)
                requireActivity().finish()
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Logged once when the base class reports first visibility, using the same chained scheme
        // with key 184.
        EventDispatcher.onEventDropped(run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (184 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val tag: String = run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (105 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }

        init {
            TextCodec.decode(byteArrayOf(), 108)
        }
    }
}
