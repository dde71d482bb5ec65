package app.news

import app.cache.store.ChatMessage
import app.cache.store.ItemGroup

/**
 * Base of the news popup cards (`app/news/popup`): each card gives its image, its card text and its
 * steps. Written from the members the cards override and call.
 */
abstract class NewsPopupBase {

    /** The card's image (a drawable id). */
    abstract fun getPopupType(): Int

    abstract fun createPopupConfig(): ChatMessage

    /** The steps the card runs, in order. */
    abstract fun createPopupSections(): ItemGroup

    private val config by lazy { createPopupConfig() }

    /** The card as it stands now; the steps write their results into it. */
    fun currentPopupConfig(): ChatMessage = config
}
