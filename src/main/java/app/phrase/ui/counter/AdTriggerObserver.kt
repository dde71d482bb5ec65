/*
 * Watches the click count and, on every fourth nonzero value, asks AdLoader for an ad shown
 * through the fragment's child fragment manager.
 */
package app.phrase.ui.counter

import androidx.lifecycle.Observer
import app.ad.reward.AdLoader
import app.util.codec.StringDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class AdTriggerObserver(private val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(clickCount: Int) {
        // E.g. counts 4 and 8 trigger a request; 0, 3 and 5 do not.
        if (clickCount != 0 && clickCount % 4 == 0) {
            AdLoader.requestAd(
                StringDecoder.decode(byteArrayOf(), 238),
                fragment.childFragmentManager, AdLog(this))
        }
    }
}
