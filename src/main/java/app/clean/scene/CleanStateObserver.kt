/*
 * Casts each observed value to QuotaWindow and writes it into the fragment header's binding: end
 * drives the size text, while start drives both the summary text and the action button.
 */
package app.clean.scene

import androidx.lifecycle.Observer
import app.config.model2.QuotaWindow
import app.util.FileUtils
import app.util.codec.StringDecoder as TextCodec
import app.util.codec.StringDecoder as ViewTexts
import com.vellafen.module.tx.TxCleanFragment
import app.util.codec.StringDecoder

/**
 * 观察清理数据，刷新大小文本、摘要文本和清理按钮的状态。
 */
class CleanStateObserver<T>(val fragment: TxCleanFragment) : Observer<T> {
    /**
     * 选中大小为 0 时按钮半透明且不可点击，否则在按钮上显示选中大小。
     */
    override fun onChanged(t: T) {
        // A value of any other type throws ClassCastException here.
        val quotaWindow = t as QuotaWindow
        TxCleanFragment.accessHeader(fragment).apply {
            // The size text is a slash followed by end's formatted number and unit.
            binding.sizeText.text = "/${FileUtils.formatNumber(quotaWindow.end)}${FileUtils.formatUnit(quotaWindow.end)}"
            binding.summaryText.text = ViewTexts.builderFor(byteArrayOf(), 254, binding.summaryText)
                .append(TextCodec.decode(byteArrayOf(), 79))
                .append(FileUtils.formatNumber(quotaWindow.start))
                .append(FileUtils.formatUnit(quotaWindow.start))
                .toString()
            // Only an exact zero disables the button; both branches set alpha and isClickable, so
            // a later nonzero value restores it.
            if (quotaWindow.start == 0L) {
                binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 0)
                binding.actionButton.alpha = 0.5f
                binding.actionButton.isClickable = false
            } else {
                // The label is decoded text, then start's number and unit, then a closing
                // parenthesis.
                binding.actionButton.text = ViewTexts.builderFor(byteArrayOf(), 239, binding.actionButton)
                    .append(TextCodec.decode(byteArrayOf(), 198))
                    .append(FileUtils.formatNumber(quotaWindow.start))
                    .append(FileUtils.formatUnit(quotaWindow.start))
                    .append(')')
                    .toString()
                binding.actionButton.alpha = 1.0f
                binding.actionButton.isClickable = true
            }
        }
    }
}
