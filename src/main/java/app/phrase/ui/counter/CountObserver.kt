/*
 * Renders the phrase screen's counters each time a ResourcePair is observed, reading an index from
 * the right value and limit, hits and skips from the left value. Each of the three labels is built
 * the same way: SpanUtils builds its text, a colour is parsed, and the first place the number
 * appears is coloured and bolded before the span is set on a view from the fragment's binding. The
 * observer also writes the fragment's tickCount.
 */
package app.phrase.ui.counter

import android.graphics.Color
import android.text.SpannableString
import app.model.state.ResourcePair
import app.util.codec.StringDecoder
import app.util.text.SpanUtils
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer
import app.util.codec.StringDecoder as TextDecoder

/**
 * The type parameter T is not used by any member.
 */
class CountObserver<T>(@JvmField val fragment: PhraseFragment) : Observer<ResourcePair> {

    override fun onChanged(value: ResourcePair) {
        val cv = value.right
        val index = cv.index.toString()
        val indexView = fragment.binding.indexView
        val indexText = SpanUtils.newTextBuilder(byteArrayOf(), 143, indexView)
            .append(TextDecoder.decode(byteArrayOf(), 64)).append(index).append('\u9898').toString()
        val indexWords = arrayOf<String?>(index)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would end onChanged before any label is set.
        val indexColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 244))
        val indexSpan = SpannableString(indexText)
        // Colour and embolden the first occurrence of each number in the text
        if (indexColor != 0) {
            for (word in indexWords) {
                if (word != null) {
                    // The word array holds one entry, so this loop runs once, and indexOf returns
                    // the first match. If the surrounding text already contains the same digits
                    // earlier, that earlier position is the one styled.
                    val start = indexText.indexOf(word)
                    if (start < 0) {
                        // When the number is not found, styling stops and the view still receives
                        // the plain text.
                        break
                    }
                    SpanUtils.setColorSpan(indexColor, indexSpan, start, word.length + start, 33)
                    SpanUtils.setStyleSpan(1, indexSpan, start, word.length + start, 33)
                }
            }
        }
        indexView.text = indexSpan

        val pv = value.left
        // Clamped at zero so the label never shows a negative count: limit 10 with hits 3 gives
        // "7", and limit 3 with hits 5 gives "0".
        val remaining = (if (pv.limit > pv.hits) pv.limit - pv.hits else 0).toString()
        val remainingView = fragment.binding.remainingView
        val remainingText = SpanUtils.newLabelBuilder(byteArrayOf(), 253, remainingView)
            .append(StringDecoder.decode(byteArrayOf(), 153)).append(remaining).append('\u6b21').toString()
        val remainingWords = arrayOf<String?>(remaining)
        val remainingColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 118))
        val remainingSpan = SpannableString(remainingText)
        if (remainingColor != 0) {
            for (word in remainingWords) {
                if (word != null) {
                    val start = remainingText.indexOf(word)
                    if (start < 0) {
                        break
                    }
                    SpanUtils.setColorSpan(remainingColor, remainingSpan, start, word.length + start, 33)
                    SpanUtils.setStyleSpan(1, remainingSpan, start, word.length + start, 33)
                }
            }
        }
        remainingView.text = remainingSpan

        // Stored on the fragment, so the value outlives this call: skips 2 gives 3, and skips of 5
        // or more gives zero or less.
        fragment.tickCount = 5 - pv.skips
        // At zero or below, the numeric label is replaced by a single fixed string with no spans.
        if (fragment.tickCount <= 0) {
            fragment.binding.countView.text = StringDecoder.decode(byteArrayOf(), 121)
        } else {
            val count = fragment.tickCount.toString()
            val countView = fragment.binding.countView
            val builder = SpanUtils.newTextBuilder(byteArrayOf(), 64, countView)
            SpanUtils.appendValue(byteArrayOf(), 123, builder, count)
            val countText = SpanUtils.finishText(byteArrayOf(), 68, builder)
            val countWords = arrayOf<String?>(count)
            val countColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 115))
            val countSpan = SpannableString(countText)
            if (countColor != 0) {
                for (word in countWords) {
                    if (word != null) {
                        val start = countText.indexOf(word)
                        if (start < 0) {
                            break
                        }
                        SpanUtils.setColorSpan(countColor, countSpan, start, word.length + start, 33)
                        SpanUtils.setStyleSpan(1, countSpan, start, word.length + start, 33)
                    }
                }
            }
            countView.text = countSpan
        }
    }
}
