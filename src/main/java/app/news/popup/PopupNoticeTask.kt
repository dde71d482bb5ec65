package app.news.popup

import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.crash.report.ProcessUtils
import app.news.NewsPopupBase
import cn.wpandroideb.lictsalloy.vs.R.drawable as NewsPopupIds
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringAppender
import app.util.coroutines.CoroutineUtils
import app.util.codec.StringDecoder as TextDecoder

/**
 * 弹窗任务：提供弹窗类型、文案配置与交互动作
 */
class PopupNoticeTask : NewsPopupBase() {

    /** 获取弹窗类型 ID */
    override fun getPopupType(): Int = NewsPopupIds.news_tp_pop_yxsdbm

    /** 构造弹窗文案与视觉配置 */
    override fun createPopupConfig(): ChatMessage {
        val config = ChatMessage(
            messageId = 1,
            title = StringDecoder.decode(byteArrayOf(), 4),
            content = TextDecoder.decode(byteArrayOf(), 81),
            iconName = "",
            actionText = TextDecoder.decode(byteArrayOf(), 58),
            cancelText = TextDecoder.decode(byteArrayOf(), 185),
            imageUrl = StringDecoder.decode(byteArrayOf(), 4),
            link = StringDecoder.decode(byteArrayOf(), 5),
            tag = ""
        )
        config.position = 7
        return config
    }

    /** 构造弹窗交互动作 */
    override fun createPopupSections(): ItemGroup {
        val actionList = mutableListOf<NamedPredicate>()
        actionList.add(
            NamedPredicate(
                name = TextDecoder.decode(byteArrayOf(), 34),
                condition = {
                    val count = ProcessUtils.killBackgroundApps()
                    // 更新当前弹窗配置中的文案，拼入处理结果数量
                    val config = currentPopupConfig()
                    val builder = StringBuilder()
                    StringAppender.appendDecoded(byteArrayOf(), 60, builder, count)
                    config.link = builder.append(StringDecoder.decode(byteArrayOf(), 208)).toString()
                    CoroutineUtils.delayMillis(700L)
                    true
                }
            )
        )
        actionList.add(
            NamedPredicate(
                name = TextDecoder.decode(byteArrayOf(), 119),
                condition = {
                    CoroutineUtils.delayMillis(700L)
                    true
                }
            )
        )
        actionList.add(
            NamedPredicate(
                name = TextDecoder.decode(byteArrayOf(), 205),
                condition = {
                    CoroutineUtils.delayMillis(700L)
                    true
                }
            )
        )
        return ItemGroup(
            category = TextDecoder.decode(byteArrayOf(), 149),
            label = "",
            items = actionList
        )
    }
}
