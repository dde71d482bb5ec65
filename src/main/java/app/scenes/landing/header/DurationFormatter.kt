/*
 * View model that turns a duration into short text. It divides the duration by a configurable
 * unit, then steps up through minutes, hours and days, reporting the largest of these whose count
 * is at least one. The text pieces come from StringDecoder, either alone or appended after the
 * count in a StringBuilder.
 */
package app.scenes.landing.header

import androidx.lifecycle.MutableLiveData
import app.base.mvvm.UiEventViewModel
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as Base64KeyDecoder

class DurationFormatter : UiEventViewModel() {

    var unit: Long = 0L

    val firstThreshold = 1024 * 1024 * 2
    val secondThreshold = 1024 * 1024 * 2 * 150
    val thirdThreshold = 1024 * 1024 * 2 * 400

    val values = MutableLiveData<Long>()

    /**
     * Divides [duration] by [unit] and formats the result as seconds, minutes, hours or days.
     */
    fun formatDuration(duration: Int): String = formatDuration(duration.toLong())

    /**
     * Integer division truncates at each step. With unit 1000, 7199999 gives 7199, then 119
     * minutes, then 1 hour and 0 days, so it is reported as 1 hour.
     */
    fun formatDuration(duration: Long): String {
        // A unit of 0 would throw ArithmeticException on the division below, so a non-positive
        // unit returns a fixed string first.
        if (unit <= 0) {
            return StringDecoder.decode(byteArrayOf(), 90)
        }
        var durationUnit = (duration / (unit))
        // Zero, negative and sub-unit durations all land here.
        if (durationUnit < 1) {
            return StringDecoder.decode(byteArrayOf(), 247)
        }
        val min = durationUnit / 60

        if (min < 1) {
            return BuilderStrings.appendDecoded(byteArrayOf(), 120, StringBuilder().append(durationUnit))
        }

        val hours = min / 60

        if (hours < 1) {
            return BuilderStrings.appendDecodedAndBuild(byteArrayOf(), 10, StringBuilder().append(min))
        }

        val day = hours / 24

        if (day < 1) {
            return BuilderStrings.appendDecodedAndBuild(byteArrayOf(), 99, StringBuilder().append(hours))
        }

        // At 24 hours or more, only the bare day count is returned, with no suffix.
        return "$day"
    }

    companion object {
        private val TAG = Base64KeyDecoder.decode(byteArrayOf(), 117)
    }
}
