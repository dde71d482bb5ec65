package app.news.popup

import cn.wpandroideb.lictsalloy.vs.R.drawable as NewsPopupIds
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.news.feed.ui.popup.tools.NewsPopupBase
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlinx.coroutines.delay
import app.util.codec.StringDecoder

class ClearCacheConfig : NewsPopupBase() {
    override fun getTitleRes() = NewsPopupIds.news_tp_pop_power_in

    override fun createClearInfo(): ChatMessage {
        return ChatMessage(
            type = 3,
            messageText = Base64KeyDecoder.decrypt(byteArrayOf(), 150),
            createdAt = StringDecoder.decode(byteArrayOf(), 195),
            localId = "",
            linkId = StringDecoder.decode(byteArrayOf(), 131),
            linkType = StringDecoder.decode(byteArrayOf(), 7),
            senderInfo = StringDecoder.decode(byteArrayOf(), 220),
            senderMetaInfo = Base64KeyDecoder.decrypt(byteArrayOf(), 21),
            message = "",
        ).apply {
            this.position = 13
            this.messageContent = ""
        }
    }

    override fun buildOptionSections(): ItemGroup {
        return ItemGroup(
            title = Base64KeyDecoder.decrypt(byteArrayOf(), 194),
            icon = "",
            actions = arrayListOf(
                NamedPredicate(
                    StringDecoder.decode(byteArrayOf(), 26),
                    { delay(700); true }
                ),
                NamedPredicate(
                    StringDecoder.decode(byteArrayOf(), 119),
                    {
                        currentInfo().setLink(StringDecoder.decode(byteArrayOf(), 189))
                        currentInfo().setLabel(StringDecoder.decode(byteArrayOf(), 76))
                        delay(700)
                        true
                    }
                ),
                NamedPredicate(
                    Base64KeyDecoder.decrypt(byteArrayOf(), 6),
                    { delay(700); true }
                ),
            )
        )
    }
}
