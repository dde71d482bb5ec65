/*
 * Supplies a news popup with three things: a title drawable, the message it shows and a group of
 * three named steps. Each step is a suspending predicate that waits 700 ms and then returns true.
 * The second step also rewrites the current info's link and label before it waits. Every visible
 * text comes from StringDecoder calls, not from literals.
 */
package app.news.popup

import cn.wpandroideb.lictsalloy.vs.R.drawable as NewsPopupIds
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.news.NewsPopupBase
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlinx.coroutines.delay
import app.util.codec.StringDecoder

class ClearCacheConfig : NewsPopupBase() {
    override fun getTitleRes() = NewsPopupIds.news_tp_pop_power_in

    /**
     * Every message made here has messageId 3 and position 13. Its iconName, tag and
     * messageContent are empty.
     */
    override fun createClearInfo(): ChatMessage {
        return ChatMessage(
            messageId = 3,
            title = Base64KeyDecoder.decrypt(byteArrayOf(), 150),
            content = StringDecoder.decode(byteArrayOf(), 195),
            iconName = "",
            actionText = StringDecoder.decode(byteArrayOf(), 131),
            cancelText = StringDecoder.decode(byteArrayOf(), 7),
            imageUrl = StringDecoder.decode(byteArrayOf(), 220),
            link = Base64KeyDecoder.decrypt(byteArrayOf(), 21),
            tag = "",
        ).apply {
            this.position = 13
            this.messageContent = ""
        }
    }

    /**
     * The group has an empty label and holds its three items in a fixed order. If the steps run
     * one after another, the 700 ms delays add up to at least 2.1 seconds.
     */
    override fun buildOptionSections(): ItemGroup {
        return ItemGroup(
            category = Base64KeyDecoder.decrypt(byteArrayOf(), 194),
            label = "",
            items = arrayListOf(
                NamedPredicate(
                    StringDecoder.decode(byteArrayOf(), 26),
                    { delay(700); true }
                ),
                NamedPredicate(
                    StringDecoder.decode(byteArrayOf(), 119),
                    {
                        // The link and label change before the delay, so the new text is already
                        // in place while this step waits.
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
