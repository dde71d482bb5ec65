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

    /** Whether the popup goes on to the card's steps once its prompt is answered or has waited. */
    var enabled: Boolean = true

    // The card's texts under the names the popup's pages read them.
    /** The kind of card (17: battery, 23: antivirus), which the battery page's title follows. */
    val kind: Int get() = position
    val text: String get() = title
    val subtitle: String get() = content
    val buttonText: String get() = actionText
    val subText: String get() = cancelText
    val headline: String get() = title
    val label: String get() = content
    val name: String get() = title
    val description: String get() = content
    val path: String get() = actionText
}
