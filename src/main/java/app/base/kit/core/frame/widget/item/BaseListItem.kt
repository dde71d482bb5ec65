package app.base.kit.core.frame.widget.item

/** The base of a list's items. */
open class BaseListItem
