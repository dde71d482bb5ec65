package app.ui.tab.model

/** What a tab's badge view shows: an icon and a name. */
interface TabBadgeSpec {
    val resId: Int
    val name: CharSequence
}
