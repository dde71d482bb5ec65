package app.cache.store

/** A popup card's text under the argument names `CacheCleanTask` gives it: a [ChatMessage]. */
class PopupItem(
    id: Int,
    title: String,
    priority: String,
    desc: String,
    subtitle: String,
    note: CharSequence,
    name: String,
    tag: String,
    label: CharSequence,
) : ChatMessage(id, title, priority, desc, subtitle, note, name, tag, label)
