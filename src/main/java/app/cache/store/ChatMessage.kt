package app.cache.store

/**
 * The text of a news popup card (`app/news/popup`): written from the cards' constructor calls,
 * with the members they set.
 */
class ChatMessage(
    val messageId: Int,
    val title: String,
    val content: String,
    val iconName: String,
    val actionText: String,
    val cancelText: String,
    val imageUrl: String,
    var link: String,
    var tag: String,
) {
    /** The card's place among the popup cards. */
    var position: Int = 0

    var settleSpeed: Int = 0
}
