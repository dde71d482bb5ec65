/*
 * Builds a battery "power out" popup card. The constructor turns the current battery level into a
 * remaining-time string. buildCard embeds that string in a message and passes it to
 * SpanUtils.build together with a parsed color. buildCardGroup supplies two named actions that
 * each suspend briefly and then return true.
 */
package app.news.popup

import android.graphics.Color
import app.battery.BatteryMonitor
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.news.NewsPopupBase
import cn.wpandroideb.lictsalloy.vs.R.drawable as NewsPopupIds
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder as Base64KeyDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class RemainingTimePopup : NewsPopupBase() {

    @JvmField
    val remainingText: String

    init {
        // Full-charge runtime scaled by the current battery level, in whole minutes
        val totalMillis = (TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)) * BatteryMonitor.batteryState.level / 100.0
        // The value is rounded to whole milliseconds, then integer division truncates it to
        // minutes. At level 50 this is 48,990,000 ms, so 816 minutes.
        val remainMin = (Math.round(totalMillis) / 1000 / 60)
        val hours = remainMin / 60
        // This is the minutes left after removing whole hours, so 816 minutes gives 13 hours and
        // 36 minutes.
        val mins = remainMin - hours * 60
        // Under one hour, only the minute count is shown, with no hour part or separator.
        remainingText = if (hours > 0) {
            "$hours${ObfuscationKeys.decode(byteArrayOf(), 130)}$mins"
        } else {
            "$mins"
        }
    }

    override fun getTypeId(): Int = NewsPopupIds.news_tp_pop_power_out

    override fun buildCard(): ChatMessage =
        ChatMessage(
            4,
            Base64KeyDecoder.decrypt2(byteArrayOf(), 2),
            ObfuscationKeys.decode(byteArrayOf(), 87),
            "",
            ObfuscationKeys.decode(byteArrayOf(), 33),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 185),
            SpanUtils.build(
                "${ObfuscationKeys.decode(byteArrayOf(), 26)}$remainingText\u949f",
                arrayOf("$remainingText\u949f"),
                Color.parseColor(ObfuscationKeys.decode(byteArrayOf(), 40)),
            ),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 110),
            "",
        ).apply { position = 14 }

    override fun buildCardGroup(): ItemGroup = ItemGroup(
        ObfuscationKeys.decode(byteArrayOf(), 29),
        "",
        listOf(
            NamedPredicate(Base64KeyDecoder.decrypt2(byteArrayOf(), 61)) {
                // The first action shows a message through the host, then waits 700 ms before
                // returning true.
                getHost().show(ObfuscationKeys.decode(byteArrayOf(), 255))
                delay(700)
                true
            },
            NamedPredicate(Base64KeyDecoder.decrypt2(byteArrayOf(), 162)) {
                // The second action only waits 700 ms before returning true.
                delay(700)
                true
            }
        ),
    )

}
