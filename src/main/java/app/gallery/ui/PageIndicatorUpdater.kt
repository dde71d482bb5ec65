/*
 * Refreshes the preview screen's labels: a one-based position indicator, and size plus time text
 * taken from the current item's savedAt value.
 */
package app.gallery.ui

import app.util.FileUtils
import app.util.codec.StringDecoder as BuilderStrings
import app.gallery.preview.PreviewActivity

internal fun PreviewActivity.updatePageIndicator() {
    // With currentPosition 2 of 7 items, the indicator reads 3/7.
    viewBinding.indicator.setText(
        BuilderStrings.newBuilder(byteArrayOf(), 30, viewBinding.indicator)
            .append(currentPosition + 1)
            .append('/')
            .append(items.size)
            .toString()
    )

    items[currentPosition].let {
        // When savedAt is null, the size text keeps whatever it showed before.
        it.savedAt?.toLong()?.let { size ->
            val sizeText = FileUtils.formatSize(size)
            val timeText = FileUtils.formatTime(size)
            viewBinding.sizeText.setText(sizeText + timeText)
        }
    }
}
