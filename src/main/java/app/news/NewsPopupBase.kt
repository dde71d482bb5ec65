package app.news

import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.analytics.throttle.EventDispatcher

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

    // The names the popup's pages (app/scenes/battery/pre, app/ui/scenes, app/scenes/task/ui, app/scenes/result)
    // read the card under, through AdLoadViewModel.tracker.
    fun sceneInfo(): ChatMessage = config

    fun content(): ChatMessage = config

    fun getMessage(): ChatMessage = config

    val texts: ChatMessage get() = config

    val info: ChatMessage get() = config

    fun iconRes(): Int = getPopupType()

    fun iconResId(): Int = getPopupType()

    /** Reports a click on the card's button: the card's tag, with its id. */
    fun trackClick() = EventDispatcher.track(config.tag, config.messageId)
}
