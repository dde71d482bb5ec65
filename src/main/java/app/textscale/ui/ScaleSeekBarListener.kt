/*
 * Highlights one of three size options as the seek bar moves, logs an event only for user-made
 * moves, and applies the matching text scale through ChooseTextScaleFragment.
 */
package app.textscale.ui

import android.widget.SeekBar
import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringCipher

class ScaleSeekBarListener(private val fragment: ChooseTextScaleFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fragment.apply {
            val binding = ChooseTextScaleFragment.getBinding(this)
            binding.smallOption.isSelected = false
            binding.mediumOption.isSelected = false
            binding.largeOption.isSelected = false

            // All options are cleared first, so a position outside 0 to 2 leaves none selected but
            // is still passed to applyScale.
            when (progress) {
                0 -> {
                    binding.smallOption.isSelected = true
                    if (fromUser) EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 40))
                }
                1 -> {
                    binding.mediumOption.isSelected = true
                    if (fromUser) EventDispatcher.onEventDropped(StringCipher.decode(byteArrayOf(), 155))
                }
                2 -> {
                    binding.largeOption.isSelected = true
                    if (fromUser) EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 107))
                }
            }
            // Programmatic changes also reach this line, so setting the restored progress
            // reapplies that level's scale.
            ChooseTextScaleFragment.applyScale(this, progress)
        }
    }

    /**
     * Both tracking callbacks are empty because all work happens in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
