package app.gallery.ui

import app.util.FileUtils
import app.util.codec.StringDecoder as BuilderStrings
import app.gallery.preview.PreviewActivity

internal fun PreviewActivity.updatePageIndicator() {
    binding.indicator.setText(
        BuilderStrings.newBuilder(byteArrayOf(), 30, binding.indicator)
            .append(currentPosition + 1)
            .append('/')
            .append(items.size)
            .toString()
    )

    items[currentPosition].let {
        it.summary?.toLong()?.let { size ->
            val sizeText = FileUtils.formatSize(size)
            val timeText = FileUtils.formatTime(size)
            binding.sizeText.setText(sizeText + timeText)
        }
    }
}
