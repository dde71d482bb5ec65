/*
 * Acts as a callback that takes a loaded LottieComposition and shows it in the host fragment's
 * scratch view. Each call reports an event, empties Lottie's in-memory composition cache and
 * removes a directory obtained from the host's context. It may then switch the view's image assets
 * folder, and finally attaches the composition and starts playback.
 */
package app.mirorio.lottie

import app.analytics.throttle.EventDispatcher
import app.module.scratch.layout.databinding.GameScratchFragmentBinding
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import app.util.codec.StringDecoder as StringGuard
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.LottieCompositionCache

class CacheResetAction(
    private val host: MirorioFragment
) : Function1<LottieComposition, Unit> {

    override fun invoke(mcs: LottieComposition) {
        EventDispatcher.onEventDropped(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 101))
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // run while the host is attached.
        val context = host.requireContext()
        LottieCompositionCache.getInstance().clear()

        LottieCompositionCache.getInstance().clear()

        val cacheDir = o0O0OO0.ooO0oO0o.o00Ooo0o.ooO00.oOO00Oo(context).oOO00Oo()

        // Only the directory's direct entries are deleted before the directory itself, and the
        // size check skips the loop when listFiles returns null or nothing.
        if (cacheDir.exists()) {
            if ((cacheDir.listFiles()?.size ?: 0) > 0) {
                for (f in cacheDir.listFiles()) {
                    f.delete()
                }
            }
            cacheDir.delete()
        }


        val viewMod = host.viewModel
        // Pick an image folder at random; 5 leaves the folder unchanged
        when ((0..5).random()) {
            // Each cast throws ClassCastException unless the host's binding is a
            // GameScratchFragmentBinding.
            0 -> (host.binding as GameScratchFragmentBinding).lottieContainer.lottieView.setImageAssetsFolder(StringGuard.decode(byteArrayOf(), 99))
            1 -> (host.binding as GameScratchFragmentBinding).lottieContainer.lottieView.setImageAssetsFolder(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 120))
            2 -> (host.binding as GameScratchFragmentBinding).lottieContainer.lottieView.setImageAssetsFolder(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 115))
            3 -> (host.binding as GameScratchFragmentBinding).lottieContainer.lottieView.setImageAssetsFolder(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 42))
            4 -> (host.binding as GameScratchFragmentBinding).lottieContainer.lottieView.setImageAssetsFolder(StringGuard.decode(byteArrayOf(), 165))
        }
        (host.binding as GameScratchFragmentBinding).lottieContainer.lottieView.setComposition(mcs)
        (host.binding as GameScratchFragmentBinding).lottieContainer.lottieView.playAnimation()
    }
}
