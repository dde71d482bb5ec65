/*
 * Suspending extension that, on the main thread, takes a record out of the gallery's list, adds it
 * to the selected list, rebinds both adapters and rewrites the summary with the selected records'
 * combined total.
 */
package app.gallery.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.analytics.throttle.EventDispatcher
import app.util.FileUtils
import app.http.cookie.Record
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.GalleryActivity
import app.util.codec.StringDecoder

// Moves the item into the selected list on the main thread and refreshes the lists and the summary.
internal suspend inline fun GalleryActivity.removeItem(item: Record) = withContext(Dispatchers.Main) {
    items.remove(item)
    updateEmptyState()

    // Both adapters get the new list and a full refresh, so neither keeps showing the removed
    // record.
    thumbnailAdapter.setItems(items)
    previewAdapter.setItems(items)

    previewAdapter.notifyDataSetChanged()
    thumbnailAdapter.notifyDataSetChanged()

    EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 85))
    selectedItems.add(item)
    val summaryView = binding.summaryView
    if (selectedItems.isNullOrEmpty()) {
        summaryView.setText(StringDecoder.decode(byteArrayOf(), 246))
    } else {
        var size = 0L
        for (record in selectedItems) {
            // The total sums createdAt, so records of 100 and 250 give 350, and that one number
            // goes to both formatSize and formatTime.
            size += record.createdAt
        }
        val sizeText = FileUtils.formatSize(size)
        val timeText = FileUtils.formatTime(size)
        val spanBuilder = SpannableStringBuilder()
        // append returns spanBuilder itself, so appending to textSpan below adds to the text that
        // is finally shown.
        val textSpan = spanBuilder.append(Base64KeyDecoder.decrypt(byteArrayOf(), 112))
        val timeSpan = SpanUtils.combine(sizeText, timeText)
        val colorSpan = Color.parseColor(StringDecoder.decode(byteArrayOf(), 212))
        val timeBuilder = SpannableStringBuilder()
        timeBuilder.append(timeSpan)
        // The colour span covers the whole time text.
        timeBuilder.setSpan(ForegroundColorSpan(colorSpan), 0, timeBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        textSpan.append(timeBuilder)
        summaryView.setText(spanBuilder)
    }
    refreshPreview()
}
