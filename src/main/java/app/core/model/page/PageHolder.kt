/*
 * Sealed base for page entries, so subclasses must sit in this package and module.
 */
package app.core.model.page

sealed class PageHolder(
    val payload: Any,
)
