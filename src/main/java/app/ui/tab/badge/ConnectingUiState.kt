package app.ui.tab.badge

/** A tab view that shows a badge: a number, or a dot. */
interface ConnectingUiState {

    /** Shows [number] (hidden when it is not above 0). */
    fun setBadge(number: Int)

    /** Shows or hides the dot. */
    fun setBadge(show: Boolean)
}
