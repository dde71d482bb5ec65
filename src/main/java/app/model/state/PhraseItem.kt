/*
 * Holds one answer option: its text, index and selection flag.
 */
package app.model.state

data class PhraseItem (
    var index: Int = 0,
    val text: String,
    var selected: Boolean = false
)
