/*
 * Shows a prompt built from the tracker of the activity-scoped AdLoadViewModel and reports the
 * outcome through pendingCallback. On first visibility, it answers false at once if the tracker
 * isn't a TabsFragmentProvider. Otherwise it fills the title, content and button texts, shows at
 * most four apps in a four-column grid, and anchors a finger overlay to the action button after
 * layout. A tap sends an event built from the view model's params and answers true. The callback
 * is cleared after each answer, and onDestroyView removes the overlay.
 */
package app.scenes.preapk.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.tz.gg.zz.utils.FingerHelper

import app.screen.model.PairConsumer
import app.util.codec.StringDecoder as EncryptedCalls
import app.util.codec.StringDecoder as StringDecryptor
import app.list.adapter.ItemAdapter
import app.sdk.core.popup.res.databinding.NfFragmentScenesPreApkBinding
import app.ads.popup.AdLoadViewModel
import app.scenes.adapter.ApkAdapter
import app.cache.store.AppInfo
import app.news.popup.TabsFragmentProvider
import app.analytics.throttle.EventDispatcher
import app.ui.base.core.BaseBindingFragment


import app.util.codec.StringDecoder as TextCipher

class ScenesPreApkFragment : BaseBindingFragment<NfFragmentScenesPreApkBinding>() {

    /**
     * Maps AppInfo items to ApkAdapter; lazy, so it is built only when the list is first used.
     */
    private val adapter by lazy { ItemAdapter().apply { register(AppInfo::class, ApkAdapter()) } }
    /**
     * Activity scope means this instance and its tracker and params are shared with anything else
     * using the same activity's provider.
     */
    private val sceneViewModel by lazy { ViewModelProvider(requireActivity())[AdLoadViewModel::class.java] }
    /**
     * Receives this fragment and true for a tap or false for rejection; nulled after use, so each
     * assignment fires at most once.
     */
    var pendingCallback: PairConsumer<Fragment, Boolean>? = null

    /**
     * Kept so onDestroyView can remove it; stays null if the button was never laid out while the
     * fragment was visible.
     */
    private var fingerOverlay: View? = null
    private val fingerHelper by lazy {
        FingerHelper(TextCipher.decode(byteArrayOf(), 177), TextCipher.decode(byteArrayOf(), 189), true, this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NfFragmentScenesPreApkBinding {
        return NfFragmentScenesPreApkBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.remove(fingerOverlay)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val scene = sceneViewModel.tracker
        if (scene !is TabsFragmentProvider) {
            pendingCallback?.accept(this, false)
            pendingCallback = null
        } else {
            binding.tvTitle.text = sceneViewModel.tracker.texts.title
            binding.tvContent.text = sceneViewModel.tracker.texts.content
            binding.btnAction.text = sceneViewModel.tracker.texts.buttonText

            // Waits for the button's size and position so the overlay can anchor to it; isVisible
            // skips it if the fragment was hidden meanwhile.
            binding.btnAction.doOnLayout {
                if (isVisible) {
                    fingerOverlay = fingerHelper.show(
                        container = binding.layoutContent,
                        anchor = binding.btnAction,
                        boxDpWidth = 130f
                    )
                }
            }

            scene.pages?.also {
                if (EncryptedCalls.invoke(byteArrayOf(), 90, binding.rvApps) == null) {
                    binding.rvApps.adapter = adapter
                }
                // Caps the list to the four grid columns: six apps show the first four, three apps
                // show all three.
                val shown = if (it.size >= 4) it.subList(0, 4) else it
                adapter.items = shown
                adapter.notifyDataSetChanged()
            }
        }
        binding.rvApps.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.btnAction.setOnClickListener {
            // A copy, so the added entry leaves the view model's map unchanged.
            val map = sceneViewModel.params.toMutableMap()
            map[TextCipher.decode(byteArrayOf(), 101)] = TextCipher.decode(byteArrayOf(), 49)
            // chained XOR decode of an encoded string, done in place
            val bytes = byteArrayOf()
            // Runs from the end down, so each byte is XORed with its predecessor while that
            // predecessor is still encoded; an empty array skips the loop.
            var index = bytes.size - 1
            while (index >= 1) {
                val current = bytes[index]
                val prev = index - 1
                bytes[index] = (current.toInt() xor bytes[prev].toInt()).toByte()
                index = prev
            }
            // The first byte has no predecessor, so it takes a fixed key instead.
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 159).toByte()
            EventDispatcher.broadcast(String(bytes, Charsets.UTF_8), map)
            pendingCallback?.accept(this, true)
            pendingCallback = null
        }
    }

    companion object {
        /**
         * Runs once when the class is first loaded; the result is discarded.
         */
        init {
            StringDecryptor.decrypt(byteArrayOf(), 85)
        }
    }
}
