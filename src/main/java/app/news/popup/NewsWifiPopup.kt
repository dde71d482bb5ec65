package app.news.popup

import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.crash.report.ProcessUtils
import app.news.NewsPopupBase
import cn.wpandroideb.lictsalloy.vs.R.drawable as NewsPopupIds
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder.decrypt2
import app.util.coroutines.CoroutineUtils

/**
 * News popup using the wifi layout, with three sections that each finish after a short delay.
 */
class NewsWifiPopup : NewsPopupBase() {

    override fun getPopupType(): Int = NewsPopupIds.news_tp_pop_wifi

    override fun createPopupConfig(): ChatMessage = ChatMessage(
        2,
        StringDecoder.decode(ByteArray(0), 141),
        StringDecoder.decode(ByteArray(0), 39), "",
        decrypt2(ByteArray(0), 132),
        StringDecoder.decode(ByteArray(0), 176),
        decrypt2(ByteArray(0), 45),
        StringDecoder.decode(ByteArray(0), 127), ""
    ).apply {
        settleSpeed = 15
    }

    override fun createPopupSections(): ItemGroup {
        val sections = ArrayList<NamedPredicate>()

        // Each section waits 700 ms before reporting success
        sections.add(NamedPredicate(
            StringDecoder.decode(ByteArray(0), 132),
            condition = suspend { ProcessUtils.killBackgroundApps(); CoroutineUtils.delayMillis(700); true }
        ))
        sections.add(NamedPredicate(
            decrypt2(ByteArray(0), 179),
            condition = suspend { CoroutineUtils.delayMillis(700); true }
        ))
        sections.add(NamedPredicate(
            decrypt2(ByteArray(0), 126),
            condition = suspend { CoroutineUtils.delayMillis(700); true }
        ))

        return ItemGroup(
            decrypt2(ByteArray(0), 174),
            "",
            sections
        )
    }
}
