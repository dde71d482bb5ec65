/*
 * Plain value holding a link's kind, title, url and label.
 */
package app.welcome.dialog

data class LinkSpec(
    val kind: Int,
    val title: String,
    val url: String,
    val label: String,
)
