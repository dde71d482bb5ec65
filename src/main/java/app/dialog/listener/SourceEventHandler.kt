/*
 * Reports an event for a Source chosen by ordinal: one event for ordinal 1, another for ordinal 6,
 * and none otherwise. MoneyTaskClickListener hands it to StatsReporter.runWithSource.
 */
package app.dialog.listener

import app.analytics.throttle.EventDispatcher
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import com.mc.cpyr.lib_common.utils.Source

/**
 * 描述：按来源的序号上报事件
 */
object SourceEventHandler: (Source) -> Unit {
    override fun invoke(it: Source) {
        when (it.ordinal) {
            1 -> {
                EventDispatcher.onEventDropped(Base64KeyDecoder.decrypt2(byteArrayOf(), 189))
            }
            6 -> {
                EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 13))
            }
        }
    }
}
