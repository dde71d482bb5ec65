package app.cache.store

/**
 * The text of a news popup card (`app/news/popup`): written from the cards' constructor calls,
 * with the members they set. [cancelText] is the card's headline and [tag] its detail line; the
 * cards' steps write their results into [link] and [tag].
 */
open class ChatMessage(
    val messageId: Int,
    val title: String,
    val content: String,
    val iconName: String,
    val actionText: String,
    var cancelText: CharSequence,
    val imageUrl: CharSequence,
    @set:JvmName("putLink") var link: String,
    var tag: CharSequence,
    val highlighted: Boolean = false,
) {
    /** The card's place among the popup cards. */
    var position: Int = 0

    /** [position] under the name the wifi card sets it. */
    var settleSpeed: Int by ::position

    /** The card's jump value (set empty by the cards). */
    var jumpVal: String = ""
    var messageContent: String by ::jumpVal

    var note: CharSequence by ::cancelText
    var jumpText: CharSequence by ::cancelText
    @set:JvmName("putLabel") var label: CharSequence by ::tag
    var lastMsg: CharSequence by ::tag

    /** Whether the popup goes on to the card's steps once its prompt is answered or has waited. */
    var enabled: Boolean = true

    // The card's texts under the names the popup's pages read them.
    /** The kind of card (17: battery, 23: antivirus), which the battery prompt's title follows. */
    val kind: Int get() = position
    val text: String get() = title
    val subtitle: String get() = content
    val buttonText: String get() = actionText
    val subText: CharSequence get() = cancelText
    val headline: CharSequence get() = cancelText
    val name: String get() = title
    val description: String get() = content
    val path: String get() = actionText

    fun setLink(value: String) { link = value }
    fun setLabel(value: CharSequence) { label = value }
}
