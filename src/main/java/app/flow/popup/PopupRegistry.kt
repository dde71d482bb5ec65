package app.flow.popup

import app.news.popup.CacheCleanTask
import app.news.popup.ClearCacheConfig
import app.news.popup.HighlightPopupScreen
import app.news.popup.JunkCleanTask
import app.news.popup.NewsPopupPage
import app.news.popup.NewsWifiPopup
import app.news.popup.PopupNoticeTask
import app.news.popup.RemainingTimePopup
import app.news.popup.WeatherTip

/**
 * The popup scenes a flow's popup page may pick from ([popup.flow.scenes.PopupFragmentProvider]),
 * by scene id: the news popup cards (`app/news/popup`), each under its card's place (`ChatMessage.position`,
 * the scene id the provider gives: 13/14 charging, 17 battery, 25 screen tool), its type the card's id.
 */
class PopupRegistry private constructor() {

    /** A popup scene: its [info], its [priority] among the others and whether it [matches] now. */
    interface Popup {
        fun info(): Info
        fun priority(): Int
        fun matches(state: Any?): Boolean
    }

    class Info(val id: Int, val type: Int)

    /** The cards by scene id (each card's place); a look-up makes the card afresh, for the popup that shows it. */
    private val cards: Map<Int, () -> Popup> = linkedMapOf(
        7 to ::PopupNoticeTask, 11 to ::CacheCleanTask, 13 to ::ClearCacheConfig, 14 to ::RemainingTimePopup,
        15 to ::NewsWifiPopup, 17 to ::NewsPopupPage, 19 to ::JunkCleanTask, 24 to ::WeatherTip, 25 to ::HighlightPopupScreen,
    )

    fun popups(): Map<Int, Popup> = cards.mapValues { it.value() }

    fun find(id: Int): Popup? = cards[id]?.invoke()

    companion object {
        private val registry = PopupRegistry()

        fun instance(): PopupRegistry = registry
    }
}

/** Orders popup scenes by priority, the highest first. */
class PriorityComparator : Comparator<PopupRegistry.Popup> {
    override fun compare(a: PopupRegistry.Popup, b: PopupRegistry.Popup): Int = b.priority().compareTo(a.priority())
}
