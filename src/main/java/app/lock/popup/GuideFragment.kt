/*
 * Shows a lock-screen guide view and wires its parts to the fragment and view lifecycles. A Lottie
 * animation loads into animationView until destroy. After layout, a popup attaches to the anchor
 * view and opens on click. An activity-shared DateTimeMonitor binds to the layout and refreshes
 * its texts, while battery state is observed. The hint text pulses on pause, and a child fragment
 * from PagerHost fills the container.
 */
package app.lock.popup

import OOO0O00.oOOo00oO.o00Ooo0o
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.widget.anim.PulseAnimator
import app.lock.news.screen.DismissReenableListener
import app.ui.base.core.BaseBindingFragment
import app.battery.BatteryMonitor
import app.clock.DateTimeMonitor
import app.fragment.pager.PagerHost
import app.lifecycle.callbacks.ComponentLifecycleListener
import app.lifecycle.ext.bindListener
import app.lock.LockModule
import app.lock.screen.R
import app.lock.screen.databinding.LscLayoutBatChaKlContainerBinding
import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import app.util.codec.StringDecoder as StringCipher
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

// Reverses the chained XOR applied to the bytes of an obfuscated string.
private fun xorChainDecode(bytes: ByteArray, key: Int): String {
    // Walks backward so each byte is XORed with its predecessor before that predecessor changes;
    // e.g. [5, 6] with key 3 becomes [5, 3], then [6, 3].
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // The guard lets an empty array return without indexing past its end.
    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
    // The input array is modified in place, so callers should not reuse it.
    return String(bytes, Charsets.UTF_8)
}

class GuideFragment : BaseBindingFragment<LscLayoutBatChaKlContainerBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; first access
     * must come after attach, since requireActivity throws otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DateTimeMonitor::class.java)
    }

    companion object {
        @JvmField
        val tag: String = xorChainDecode(byteArrayOf(), 216)
    }

    override fun initLayout() {
        val composition = LottieAnim(
            xorChainDecode(byteArrayOf(), 124),
            "",
        )
        // bindUntilDestroy ends the subscription at destroy, so late compositions never touch a
        // released binding.
        LottieAnimObservable(composition)
            .compose(bindUntilDestroy())
            .subscribeBy(onNext = {
                binding.animationView.setComposition(it)
            })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LscLayoutBatChaKlContainerBinding {
        return LscLayoutBatChaKlContainerBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val anchorView = binding.anchorView
        // Deferring with post runs the setup after the anchor is attached and measured.
        anchorView.post {
            anchorView?.let { anchor ->
                if (context != null) {
                    EasyPopup().apply {
                        o0OoOoO0 = false
                        o000o00 = requireContext()
                        oo0oo00 = null
                        OooO = R.layout.lsc__popupwindow_settings
                        OOO0O00_3 = true
                        o0O = NewsPopupBinder(this@GuideFragment)
                        o0OoOOo = DismissReenableListener(anchor)
                        o00Ooo0o()
                    }.also {
                        anchor.setOnClickListener(PopupToggleListener(it, anchor))
                    }
                }
            }
        }
        // The view model is bound before the refresh so updated texts reach the layout.
        binding.setViewModel(viewModel)
        scope.launch {
            viewModel.refreshTexts()
        }
        LockModule.tracker().track(
            xorChainDecode(byteArrayOf(), 89),
        )

        // Observing on viewLifecycleOwner stops updates when the view is destroyed.
        BatteryMonitor.batteryState.observe(this@GuideFragment.viewLifecycleOwner, ProgressObserver(this@GuideFragment))

        val animationScale = PulseAnimator().apply { duration = 2800L }

        // The pulse starts on each pause and is cancelled on destroy; animator may be null if it
        // never started.
        viewLifecycleOwner.lifecycle.bindListener(object : ComponentLifecycleListener {
            override fun onDestroy(owner: LifecycleOwner) {
                animationScale.animator?.cancel()
            }

            override fun onPause(owner: LifecycleOwner) {
                animationScale.start(binding.hintText)
            }
        })
        val fragment: Fragment? = PagerHost.getInstance().createFragment(0, o00Ooo0o.oo0OoOOo(byteArrayOf(), 136))
        // A null result simply leaves the container empty.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, fragment, StringCipher.decode(byteArrayOf(), 185))
                .commit()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // onViewCreated runs before onActivityCreated, so the hint text is set before the pulse
        // can start.
        binding.hintText.text = StringCipher.decode(byteArrayOf(), 10)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
