/*
 * Returns a coroutine body that waits through GuideHelper until the option list is laid out, then
 * places a Lottie highlight over the current item's view.
 */
package app.phrase.ui.counter

import android.view.ViewGroup
import app.guide.GuideHelper
import app.guide.LottieHighlighter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Once the new options are laid out, lays the guide over the right one. */
fun RefreshPhrasesCoroutine(fragment: PhraseFragment, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    val root = fragment.binding.root as ViewGroup
    GuideHelper.showGuide(this, fragment.binding.tagRecycler) {
        val target = fragment.getCurrentItemView()
        // Without a view there is nothing to point at yet, and an existing overlayView means the
        // highlight is already shown, so it is not stacked twice.
        if (target != null && fragment.overlayView == null) {
            fragment.overlayView = LottieHighlighter().showOver(root, target, 0, 0, 60f)
        }
    }
}
